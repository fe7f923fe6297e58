/*
 * Finishes a StoryContentQuery lookup of one chapter. On failure it passes the story id and
 * chapter number to a_2.a and the Parse code and message to onError. On success the single record
 * becomes a StoryChapter for onSuccess, as long as a listener is set.
 */
package vn.pridavex.newsinlevels.backend.queries;

import com.parse.GetCallback;
import com.parse.ParseException;
import com.parse.ParseObject;

import d.a.a_2;
import vn.pridavex.newsinlevels.backend.parsers.StoryContentParser;
import vn.pridavex.newsinlevels.entities.StoryChapter;

class StoryContentCallback implements GetCallback<ParseObject> {
    final StoryContentQuery query;

    StoryContentCallback(StoryContentQuery query) {
        this.query = query;
    }

    @Override
    public void done(ParseObject object, ParseException e) {
        if (e != null) {
            a_2.a(e, "storyId: %s, chapter: %d", query.storyId, query.chapter);
            if (query.listener != null) {
                query.listener.onError(e.getCode(), e.getMessage());
            }
        }
        else {
            StoryContentParser parser = new StoryContentParser();
            StoryChapter storyContent = parser.parseStoryContent(object);
            a_2.a("storyContent: %s", storyContent);

            if (query.listener != null) {
                query.listener.onSuccess(storyContent);
            }
        }
    }
}
