package vn.pridavex.newsinlevels;

import com.parse.Parse;

/**
 * The app's process-wide instance; sets up Parse with the app id and server from resources.
 */
public class Application extends android.app.Application {
    private static Application instance;

    /**
     * Null until onCreate has run; Android makes one Application per process.
     */
    public static Application getInstance() {
        return instance;
    }

    @Override public void onCreate() {
        super.onCreate();
        instance = this;
        // App id and server URL come from string resources, not from code.
        Parse.initialize(new Parse.Configuration.Builder(this)
            .applicationId(getString(R.string.parse_app_id))
            .server(getString(R.string.parse_server_url))
            .build());
    }
}
