/*
 * Starts an asynchronous search for one page of enabled stories, optionally limited to one level
 * and ordered by a chosen field. StoryCallback turns the results into StoryEntity objects for the
 * listener.
 */
package vn.pridavex.newsinlevels.backend.queries;

import com.parse.ParseObject;
import com.parse.ParseQuery;

import d.a.a_2;

/**
 * To query Story asynchronously.
 */
public class StoryQuery extends ParseRequest {
    int page;
    private int levelId;
    private int sortOrder;

    public StoryQuery(int page, int levelId, int sortOrder) {
        this.page = page;
        this.levelId = levelId;
        this.sortOrder = sortOrder;
    }

    public ParseQuery execute() {
        a_2.b("page: %d", page);
        // Pages are one-based with 10 items each: page 2 skips 10 and returns stories 11 to 20.
        ParseQuery<ParseObject> query = ParseQuery.getQuery("Story")
                .whereEqualTo("isEnabled", true)
                .setSkip((page - 1) * 10)
                .setLimit(10);
        // A levelId of zero or less applies no level filter.
        if (levelId > 0) {
            query.whereEqualTo("levelId", levelId);
        }
        // A sortOrder of 1 orders by creation time, 2 by watch count and 3 by love count, each
        // descending. Any other value adds no ordering.
        switch (sortOrder) {
            case 1:
                query.orderByDescending("createdAt");
                break;
            case 2:
                query.orderByDescending("watchCount");
                break;
            case 3:
                query.orderByDescending("loveCount");
                break;
        }

        // Stories whose isApproved equals false are left out.
        query.whereNotEqualTo("isApproved", false);

        query.findInBackground(new StoryCallback(this));

        return query;
    }

    public StoryQuery setListener(ResultListener listener) {
        this.listener = listener;
        return this;
    }
}
