/*
 * Finishes a StoryQuery search. Failures go to a_2.a with the page number and to the listener's
 * onError. On success, each record is parsed with StoryParser into a list for onSuccess. The
 * listener is read from the query at completion; if it is null, nothing is reported.
 */
package vn.pridavex.newsinlevels.backend.queries;

import com.parse.FindCallback;
import com.parse.ParseException;
import com.parse.ParseObject;

import java.util.ArrayList;
import java.util.List;

import d.a.a_2;
import vn.pridavex.newsinlevels.backend.parsers.StoryParser;
import vn.pridavex.newsinlevels.entities.StoryEntity;

class StoryCallback implements FindCallback<ParseObject> {
    final StoryQuery query;

    StoryCallback(StoryQuery query) {
        this.query = query;
    }

    @Override
    public void done(List<ParseObject> objects, ParseException e) {
        if (e != null) {
            a_2.a(e, "page: %d", query.page);
            if (query.listener != null) {
                query.listener.onError(e.getCode(), e.getMessage());
            }
        }
        else {
            // The list keeps the order chosen by StoryQuery's sortOrder and may be empty past the
            // last page.
            List<StoryEntity> stories = new ArrayList<>(objects.size());
            StoryParser parser = new StoryParser();
            for (ParseObject po : objects) {
                StoryEntity story = parser.parseStory(po);
                stories.add(story);
            }
            a_2.a("stories: %s", stories);

            if (query.listener != null) {
                query.listener.onSuccess(stories);
            }
        }
    }
}
