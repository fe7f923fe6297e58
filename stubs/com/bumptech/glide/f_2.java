// Stand-in for Glide's request manager and request (shrunk name f_2): fetches an image URL on a
// small background pool, decodes it with BitmapFactory and sets it on the ImageView on the main
// thread. Answers to both the shrunk names (a(Context), b(Context), a(String), a(ImageView)) and
// the plain ones (load, into). Thumbnail and the other option are accepted and ignored.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class f_2 {
    private static final String TAG = "ImageLoader";
    private static final ExecutorService POOL = Executors.newFixedThreadPool(3, r -> {
        Thread t = new Thread(r, "image-loader");
        t.setDaemon(true);
        return t;
    });
    // The URL each view waits for (main thread only), so a recycled row keeps only its newest image.
    private static final Map<ImageView, String> WANTED = new WeakHashMap<>();

    private String url;

    f_2(Context context) {
    }

    public static f_2 a(Context context) {
        return new f_2(context);
    }

    public static f_2 b(Context context) {
        return new f_2(context);
    }

    public f_2 a(String url) {
        this.url = url;
        return this;
    }

    public f_2 load(String url) {
        return a(url);
    }

    /** An option of the real loader; ignored. */
    public f_2 a() {
        return this;
    }

    /** Thumbnail size; ignored. */
    public f_2 a(float thumbnail) {
        return this;
    }

    /** Starts the fetch; call on the main thread. */
    public void a(ImageView view) {
        final String wanted = url;
        WANTED.put(view, wanted);
        if (wanted == null || wanted.isEmpty()) {
            Log.w(TAG, "no image url");
            return;
        }
        Handler main = new Handler(Looper.getMainLooper());
        POOL.execute(() -> {
            Bitmap bitmap = fetch(wanted);
            if (bitmap != null) {
                main.post(() -> {
                    if (wanted.equals(WANTED.get(view))) {
                        WANTED.remove(view);
                        view.setImageBitmap(bitmap);
                    }
                });
            }
        });
    }

    public void into(ImageView view) {
        a(view);
    }

    /**
     * Every call fetches again and decodes at full size; Glide caches and downsamples to the
     * view's size.
     */
    private static Bitmap fetch(String url) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            connection.setInstanceFollowRedirects(true);
            int code = connection.getResponseCode();
            if (code != HttpURLConnection.HTTP_OK) {
                Log.w(TAG, "HTTP " + code + " for " + url);
                return null;
            }
            try (InputStream in = connection.getInputStream()) {
                Bitmap bitmap = BitmapFactory.decodeStream(in);
                if (bitmap == null) {
                    Log.w(TAG, "cannot decode " + url);
                }
                return bitmap;
            }
        } catch (Exception e) {
            Log.w(TAG, "cannot load " + url, e);
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
