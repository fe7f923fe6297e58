/*
 * Public helpers name an analytics event and pass optional key/value arguments to trackEvent. That
 * method turns the pairs into a string map, prefixes the event name with "Ant_" and sends it in
 * the background through Parse analytics. An EventSaveCallback holding the original name and
 * arguments goes with each send.
 */
package vn.pridavex.newsinlevels.backend;

import com.parse.ParseAnalytics;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import d.a.a_2;

public class EventTracker {
    public static void trackReadStory(Integer levelId) {
        trackEvent("readStory", "level", levelId);
    }

    public static void trackReadArticle() {
        trackEvent("readArticle");
    }

    public static void trackPlayYouTube() {
        trackEvent("playYouTube");
    }

    private static void trackEvent(String event, Object... args) {
        a_2.a("event: %s", event);
        // Arguments must come as key, value pairs. An odd count goes to a_2.c and no event is
        // sent; zero arguments is even and sends an empty map.
        if (args.length % 2 == 1) {
            a_2.c("args: %s", Arrays.asList(args));
        }
        else {
            Map<String, String> dimensions = new HashMap<>(args.length / 2);
            for (int i = 0; i < args.length; i+= 2) {
                // Keys and values are stored by toString, so trackReadStory(2) sends
                // "Ant_readStory" with {level=2}.
                dimensions.put(args[i].toString(), args[i+1].toString());
            }

            ParseAnalytics.trackEventInBackground("Ant_" + event, dimensions,
                    new EventSaveCallback(event, args));
        }
    }
}
