/*
 * Fetches one Story record by object id in the background and returns the running ParseQuery.
 * StoryByIdCallback handles the result using this object's storyId and listener.
 */
package vn.pridavex.newsinlevels.backend.queries;

import com.parse.ParseObject;
import com.parse.ParseQuery;

import d.a.a_2;

/**
 * To query Story by id asynchronously.
 */
public class StoryByIdQuery extends ParseRequest {
    String storyId;

    public StoryByIdQuery(String storyId) {
        this.storyId = storyId;
    }

    public ParseQuery execute() {
        a_2.b("storyId: %s", storyId);
        ParseQuery<ParseObject> query = ParseQuery.getQuery("Story");
        // Maximum cache age of 1000 * 60 * 60 * 2 ms, which is two hours.
        query.setMaxCacheAge(1000 * 60 * 60 * 2);
        query.getInBackground(storyId, new StoryByIdCallback(this));

        return query;
    }

    public StoryByIdQuery setListener(ResultListener listener) {
        this.listener = listener;
        return this;
    }
}
