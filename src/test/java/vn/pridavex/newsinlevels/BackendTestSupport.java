package vn.pridavex.newsinlevels;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.parse.ParseTestHooks;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;
import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Base of the tests: they run the app under Robolectric against the local parse-server
 * (server/start.sh), wait for its answers on the main looper and read rows back with the master key.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BackendTestSupport.InstalledApp.class)
public abstract class BackendTestSupport {
    /**
     * Paths are appended directly to this, so the trailing slash is needed.
     */
    static final String SERVER = "http://127.0.0.1:1337/parse/";
    static final String APP_ID = "newsinlevels";
    /**
     * The master key reads and writes rows regardless of the app's permissions.
     */
    static final String MASTER_KEY = "newsinlevels-local-master-key";

    /** The app as installed on a device, where the manifest's normal permissions are granted. */
    public static class InstalledApp extends Application {
        @Override public void onCreate() {
            // Granted before super.onCreate, which initializes Parse.
            shadowOf(this).grantPermissions(Manifest.permission.ACCESS_NETWORK_STATE);
            super.onCreate();
        }
    }

    @After public void resetParse() {
        // Runs what clicks left posted, such as ButterKnife's re-enabling of debounced clicks,
        // which is shared by every test in this JVM.
        shadowOf(Looper.getMainLooper()).idle();
        // Lets the next test's new Application initialize Parse again.
        ParseTestHooks.destroy();
    }

    /** Runs the main looper until the condition holds; fails after 20 s. */
    public static void waitUntil(BooleanSupplier condition) {
        // 20000 ms is the 20 s limit, counted from this call.
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            // Idles before each check, so callbacks posted for server answers run first.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            // The condition is checked once more after the deadline before this fails.
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            try {
                // A 50 ms pause lets network threads deliver answers without a busy loop.
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Runs the main looper, and whatever the server sends meanwhile, for this long. */
    public static void runLooperFor(long millis) {
        long end = System.currentTimeMillis() + millis;
        // The condition turns true only on time, so this idles in 50 ms steps until millis have
        // passed.
        waitUntil(() -> System.currentTimeMillis() > end);
    }

    /** The fragment of this type that the activity holds. */
    public static <T> T fragment(Activity activity, Class<T> type) {
        // get() throws if the activity holds no fragment of this type.
        return activity.getFragmentManager().getFragments().stream()
                .filter(type::isInstance).map(type::cast).findFirst().get();
    }

    /** Calls the REST API with the master key; body may be null. */
    public static JSONObject rest(String method, String path, String body) throws Exception {
        // path is relative to SERVER, for example "classes/Article/art01".
        HttpURLConnection c = (HttpURLConnection) new URL(SERVER + path).openConnection();
        c.setRequestMethod(method);
        c.setRequestProperty("X-Parse-Application-Id", APP_ID);
        c.setRequestProperty("X-Parse-Master-Key", MASTER_KEY);
        c.setRequestProperty("Content-Type", "application/json");
        // Output is enabled only with a body, so a GET sends none.
        if (body != null) {
            c.setDoOutput(true);
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
        }
        // For 400 and up, the error stream gives callers Parse's error JSON where getInputStream
        // would throw.
        try (InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()) {
            return new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }

    /** The shown texts of the views with this id under root, in layout order. */
    public static List<String> texts(View root, int id) {
        List<String> out = new ArrayList<>();
        collect(root, id, out);
        return out;
    }

    private static void collect(View view, int id, List<String> out) {
        // isShown skips views under hidden or gone parents.
        if (view.getId() == id && view instanceof TextView && view.isShown()) {
            out.add(((TextView) view).getText().toString());
        }
        // Depth-first with children in index order, which gives layout order.
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), id, out);
            }
        }
    }
}
