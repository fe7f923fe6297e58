/*
 * Starts an asynchronous search for the contents of one article and returns the running
 * ParseQuery. When the search completes, ArticleContentCallback reads articleId and the listener
 * back from this object.
 */
package vn.pridavex.newsinlevels.backend.queries;

import com.parse.ParseObject;
import com.parse.ParseQuery;

import d.a.a_2;

/**
 * To query ArticleContent asynchronously.
 */
public class ArticleContentQuery extends ParseRequest {
    String articleId;

    public ArticleContentQuery(String articleId) {
        this.articleId = articleId;
    }

    public ParseQuery execute() {
        a_2.b("articleId: %s", articleId);
        // Fetches up to three records for the article, lowest level first. Cached results up to
        // 1000 * 60 * 60 * 2 ms (two hours) old are used before the network. The limit matches the
        // exact count the callback requires.
        ParseQuery<ParseObject> query = ParseQuery.getQuery("ArticleContent")
                .whereEqualTo("articleId", articleId)
                .orderByAscending("level")
                .setLimit(3)
                .setMaxCacheAge(1000 * 60 * 60 * 2)
                .setCachePolicy(ParseQuery.CachePolicy.CACHE_ELSE_NETWORK);

        query.findInBackground(new ArticleContentCallback(this));

        return query;
    }

    public ArticleContentQuery setListener(ResultListener listener) {
        this.listener = listener;
        return this;
    }
}
