/*
 * Starts an asynchronous search for one page of enabled articles, newest posted first.
 * ArticleCallback parses the results and reports them to the listener set here.
 */
package vn.pridavex.newsinlevels.backend.queries;

import com.parse.ParseObject;
import com.parse.ParseQuery;

import d.a.a_2;

/**
 * To query Article asynchronously.
 */
public class ArticleQuery extends ParseRequest {
    int page;

    public ArticleQuery(int page) {
        this.page = page;
    }

    public ParseQuery execute() {
        a_2.b("page: %d", page);
        // Pages are one-based with 10 items each: page 3 skips 20 and returns items 21 to 30.
        ParseQuery<ParseObject> query = ParseQuery.getQuery("Article")
                .whereEqualTo("isEnabled", true)
                .orderByDescending("postedTime")
                .setSkip((page - 1) * 10)
                .setLimit(10);

        // Records whose isApproved equals false are left out.
        query.whereNotEqualTo("isApproved", false);

        query.findInBackground(new ArticleCallback(this));

        return query;
    }

    public ArticleQuery setListener(ResultListener listener) {
        this.listener = listener;
        return this;
    }
}
