// Stand-in for the app-rating prompt library (shrunk name a_2): a(Context) gives a settings chain;
// a() monitors, recording the install time on first run and counting launches in
// SharedPreferences. The stand-in never shows a prompt.
package b.a.a;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

public class a_2 {
    static final String PREFS = "rating_prompt";
    static final String INSTALL_TIME = "install_time";
    static final String LAUNCH_COUNT = "launch_count";

    private final Context context;
    private int daysUntilPrompt;
    private int launchesUntilPrompt;
    private int remindIntervalDays;
    private boolean showNeverButton;
    private boolean debug;

    private a_2(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static a_2 a(Context context) {
        return new a_2(context);
    }

    /** Days after install before a prompt would be due. */
    public a_2 b(int days) {
        daysUntilPrompt = days;
        return this;
    }

    /** Launches before a prompt would be due. */
    public a_2 a(int launches) {
        launchesUntilPrompt = launches;
        return this;
    }

    /** Days between reminders. */
    public a_2 c(int days) {
        remindIntervalDays = days;
        return this;
    }

    /** Whether a prompt would offer "never". */
    public a_2 a(boolean show) {
        showNeverButton = show;
        return this;
    }

    /** Debug logging. */
    public a_2 b(boolean debug) {
        this.debug = debug;
        return this;
    }

    /** Records the install time on first run and counts this launch. */
    public void a() {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        long now = System.currentTimeMillis();
        long installTime = prefs.getLong(INSTALL_TIME, 0);
        SharedPreferences.Editor editor = prefs.edit();
        if (installTime == 0) {
            installTime = now;
            editor.putLong(INSTALL_TIME, installTime);
        }
        int launches = prefs.getInt(LAUNCH_COUNT, 0) + 1;
        editor.putInt(LAUNCH_COUNT, launches).apply();
        if (debug) {
            long days = (now - installTime) / (24L * 60 * 60 * 1000);
            Log.d("RatingPrompt", "launches " + launches + "/" + launchesUntilPrompt + ", days "
                    + days + "/" + daysUntilPrompt + ", remind every " + remindIntervalDays
                    + " days, never button " + showNeverButton);
        }
    }
}
