/*
 * Converts one Parse Article record into an ArticleEntity, field by field.
 */
package vn.pridavex.newsinlevels.backend.parsers;

import com.parse.ParseObject;

import java.util.Date;

import vn.pridavex.newsinlevels.entities.ArticleEntity;

/**
 * Parser to parse ParseObject to Article.
 */
public class ArticleParser {
    public ArticleEntity parseArticle(ParseObject object) {
        String id = object.getObjectId();
        String title = object.getString("title");
        String imageUrl = object.getString("imageUrl");
        String description = object.getString("description");
        Date postedTime = object.getDate("postedTime");
        int watchCount = object.getInt("watchCount");
        int loveCount = object.getInt("loveCount");
        // Values go to the constructor in its own order: id, title, image URL, description, posted
        // time, watch count, love count. Swapping the two int counters would still compile.
        return new ArticleEntity(id, title, imageUrl, description, postedTime, watchCount, loveCount);
    }
}
