/*
 * Converts one Parse Story record into a StoryEntity. It serves both list results and a single
 * story fetched by id.
 */
package vn.pridavex.newsinlevels.backend.parsers;

import com.parse.ParseObject;

import java.util.List;

import vn.pridavex.newsinlevels.entities.StoryEntity;

/**
 * Parser to parse ParseObject to Story.
 */
public class StoryParser {
    public StoryEntity parseStory(ParseObject object) {
        String id = object.getObjectId();
        String name = object.getString("name");
        String slug = object.getString("slug");
        String author = object.getString("author");
        String description = object.getString("description");
        String coverUrl = object.getString("coverUrl");
        // genreIds and newWords are kept as raw Lists; StoryEntity.getGenreNames later casts each
        // genre entry to int.
        List genreIds = object.getList("genreIds");
        int levelId = object.getInt("levelId");
        int lengthId = object.getInt("lengthId");
        List newWords = object.getList("newWords");
        int chapterCount = object.getInt("chapterCount");
        boolean hasAudio = object.getBoolean("hasAudio");
        int watchCount = object.getInt("watchCount");
        int loveCount = object.getInt("loveCount");
        // The constructor expects levelId and lengthId before the two lists, an order that differs
        // from the reads above.
        return new StoryEntity(id, name, slug, author, description, coverUrl,
                levelId, lengthId, genreIds, newWords, chapterCount, hasAudio, watchCount, loveCount);
    }
}
