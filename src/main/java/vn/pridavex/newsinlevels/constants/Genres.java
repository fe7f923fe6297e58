/*
 * Maps a 1-based genre id to its name by array index: id 3 gives index 2, "Comedy", and 0 or
 * anything above 8 throws.
 */
package vn.pridavex.newsinlevels.constants;

/**
 * Story genres by id, from 1 up.
 */
public class Genres {
    private static final String[] names = {"Adventure", "Classic", "Comedy", "Crime",
            "Fantasy", "Horror", "Romance", "Science Fiction"};

    public static String getName(int genreId) {
        return names[genreId - 1];
    }
}
