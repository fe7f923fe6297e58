/*
 * Converts one Parse StoryContent record, a single chapter of a story, into a StoryChapter.
 */
package vn.pridavex.newsinlevels.backend.parsers;

import com.parse.ParseObject;

import vn.pridavex.newsinlevels.entities.StoryChapter;

/**
 * Parser to parse ParseObject to StoryContent.
 */
public class StoryContentParser {
    public StoryChapter parseStoryContent(ParseObject object) {
        String id = object.getObjectId();
        int chapter = object.getInt("chapter");
        String title = object.getString("title");
        String content = object.getString("content");
        // The video id comes from the "youTubeId" field here, while ArticleContentParser reads
        // "videoUrl".
        String youTubeId = object.getString("youTubeId");
        return new StoryChapter(id, chapter, title, content, youTubeId);
    }
}
