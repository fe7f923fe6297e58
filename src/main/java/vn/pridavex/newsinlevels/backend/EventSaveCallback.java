/*
 * Completion callback for a background analytics save. It keeps the event name and the raw
 * argument array so that a failed save can be passed to a_2.a together with them, with the array
 * shown as a list.
 */
package vn.pridavex.newsinlevels.backend;

import com.parse.ParseException;
import com.parse.SaveCallback;

import java.util.Arrays;

import d.a.a_2;

final class EventSaveCallback implements SaveCallback {
    final String event;
    final Object[] args;

    EventSaveCallback(String event, Object[] args) {
        this.event = event;
        this.args = args;
    }

    @Override
    public void done(ParseException e) {
        if (e != null) {
            a_2.a(e, "event: %s, args: %s", event, Arrays.asList(args));
        }
    }
}
