// Stand-in for the app's logging library (shrunk name a_2): a debug, b info, c warning,
// a(Throwable, ...) error, all to android.util.Log under one tag.
package d.a;

import android.util.Log;

import java.util.Arrays;
import java.util.IllegalFormatException;
import java.util.Locale;

public class a_2 {
    private static final String TAG = "NewsInLevels";

    public static void a(String format, Object... args) {
        Log.d(TAG, format(format, args));
    }

    public static void b(String format, Object... args) {
        Log.i(TAG, format(format, args));
    }

    public static void c(String format, Object... args) {
        Log.w(TAG, format(format, args));
    }

    public static void a(Throwable t, String format, Object... args) {
        Log.e(TAG, format(format, args), t);
    }

    private static String format(String format, Object... args) {
        if (format == null) {
            return "";
        }
        if (args == null || args.length == 0) {
            return format;
        }
        try {
            return String.format(Locale.US, format, args);
        } catch (IllegalFormatException e) {
            return format + " " + Arrays.toString(args);
        }
    }
}
