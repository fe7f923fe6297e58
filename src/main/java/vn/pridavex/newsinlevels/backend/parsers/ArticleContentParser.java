/*
 * Converts one Parse ArticleContent record into an ArticleContentEntity for the query callbacks.
 */
package vn.pridavex.newsinlevels.backend.parsers;

import com.parse.ParseObject;

import vn.pridavex.newsinlevels.entities.ArticleContentEntity;

/**
 * Parser to parse ParseObject to ArticleContent.
 */
public class ArticleContentParser {
    public ArticleContentEntity parseArticleContent(ParseObject object) {
        String id = object.getObjectId();
        int level = object.getInt("level");
        String content = object.getString("content");
        // The entity's YouTube id is read from the record's "videoUrl" field, while
        // StoryContentParser reads "youTubeId".
        String youTubeId = object.getString("videoUrl");
        return new ArticleContentEntity(id, level, content, youTubeId);
    }
}
