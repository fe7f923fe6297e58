package vn.pridavex.newsinlevels.constants;

/**
 * Story lengths by id, from 1 up.
 */
public class Lengths {
    private static final String[] names = {"Short", "Medium", "Long"};

    public static String getName(int lengthId) {
        // Ids are 1-based: 1 gives "Short", 3 "Long"; 0 or above 3 throws.
        return names[lengthId - 1];
    }
}
