/*
 * Looks up a single chapter of a story in the background and returns the running ParseQuery.
 * StoryContentCallback reads storyId, chapter and the listener from this object.
 */
package vn.pridavex.newsinlevels.backend.queries;

import com.parse.ParseObject;
import com.parse.ParseQuery;

import d.a.a_2;

/**
 * To query StoryContent asynchronously.
 */
public class StoryContentQuery extends ParseRequest {
    String storyId;
    int chapter;

    public StoryContentQuery(String storyId, int chapter) {
        this.storyId = storyId;
        this.chapter = chapter;
    }

    public ParseQuery execute() {
        a_2.b("storyId: %s, chapter: %d", storyId, chapter);
        // Matches on both story id and chapter number and takes the first record. Cached results
        // up to two hours old are used before the network.
        ParseQuery<ParseObject> query = ParseQuery.getQuery("StoryContent")
                .whereEqualTo("storyId", storyId)
                .whereEqualTo("chapter", chapter)
                .setLimit(1)
                .setMaxCacheAge(1000 * 60 * 60 * 2)
                .setCachePolicy(ParseQuery.CachePolicy.CACHE_ELSE_NETWORK);

        query.getFirstInBackground(new StoryContentCallback(this));

        return query;
    }

    public StoryContentQuery setListener(ResultListener listener) {
        this.listener = listener;
        return this;
    }
}
