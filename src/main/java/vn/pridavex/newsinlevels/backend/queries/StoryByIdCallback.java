/*
 * Finishes a StoryByIdQuery fetch. A failure goes to a_2.a with the story id and to the listener's
 * onError. A found record is parsed by StoryParser and passed to onSuccess as one StoryEntity. The
 * listener is read from the query at completion; when it is null, neither outcome is delivered.
 */
package vn.pridavex.newsinlevels.backend.queries;

import com.parse.GetCallback;
import com.parse.ParseException;
import com.parse.ParseObject;

import d.a.a_2;
import vn.pridavex.newsinlevels.backend.parsers.StoryParser;
import vn.pridavex.newsinlevels.entities.StoryEntity;

class StoryByIdCallback implements GetCallback<ParseObject> {
    final StoryByIdQuery query;

    StoryByIdCallback(StoryByIdQuery query) {
        this.query = query;
    }

    @Override
    public void done(ParseObject object, ParseException e) {
        if (e != null) {
            a_2.a(e, "storyId: %s", query.storyId);
            if (query.listener != null) {
                query.listener.onError(e.getCode(), e.getMessage());
            }
        } else {
            StoryParser parser = new StoryParser();
            StoryEntity story = parser.parseStory(object);
            a_2.a("story: %s", story);

            if (query.listener != null) {
                query.listener.onSuccess(story);
            }
        }
    }
}
