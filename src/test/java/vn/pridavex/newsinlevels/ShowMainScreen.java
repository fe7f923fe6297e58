package vn.pridavex.newsinlevels;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import vn.pridavex.newsinlevels.activities.MainActivity;

/**
 * Starts the app as a user would here: MainActivity in Robolectric against the local backend.
 * Prints the text on the screen once the news list has loaded and writes target/main-screen.png.
 * Run with `mvn -q test-compile exec:exec`.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
public class ShowMainScreen extends BackendTestSupport {
    public static void main(String[] args) {
        // Running through JUnitCore rather than calling show() directly puts the test under the
        // class's runner and its @Config and @GraphicsMode annotations.
        Result result = new JUnitCore().run(ShowMainScreen.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        // Any failure gives exit code 1, so the exec command fails too.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test public void show() throws Exception {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        View root = activity.getWindow().getDecorView();
        // Ten titles in the view tree mean the news list has loaded.
        waitUntil(() -> texts(root, R.id.txtTitle).size() >= 10);
        // Give the row images a moment to arrive from the server.
        runLooperFor(3000);
        printVisibleText(root);
        // The decor view has its configured size by now; a zero width or height would make
        // createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/main-screen.png")) {
            // PNG is lossless, so the quality of 100 is ignored.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: target/main-screen.png");
    }

    private static void printVisibleText(View view) {
        // A hidden view, or one wholly off screen, is skipped together with all its children.
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printVisibleText(group.getChildAt(i));
            }
        }
    }
}
