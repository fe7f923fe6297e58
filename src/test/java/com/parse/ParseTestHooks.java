package com.parse;

import android.content.Context;

import com.parse.http.ParseHttpResponse;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Test hooks into the Parse SDK's package: Parse allows one initialize per process, while
 * Robolectric makes a new Application (which initializes Parse) for every test; and the tests
 * see which requests the app sends.
 */
public class ParseTestHooks {
    public static void destroy() {
        Parse.destroy();
    }

    /** Points Parse at another server, as the app's Application does at start. */
    public static void pointAt(Context context, String appId, String server) {
        // Destroyed first, since Parse takes only one initialize per process; otherwise the new id
        // and server would not apply.
        Parse.destroy();
        Parse.initialize(new Parse.Configuration.Builder(context).applicationId(appId).server(server).build());
    }

    /** Parse retries a failed connection 4 times from this delay, doubling it each time. */
    public static void setRetryDelay(long millis) {
        // The delay is a static setting that later tests also see. For example, 10 ms gives waits
        // of 10, 20, 40 and 80 ms.
        ParseRequest.setDefaultInitialRetryDelay(millis);
    }

    /** Records the URL of every REST request the app sends from now on. */
    public static List<String> recordRequests() {
        // Synchronized because the interceptor may add URLs on another thread than the one that
        // reads the list.
        List<String> urls = Collections.synchronizedList(new ArrayList<>());
        ParsePlugins.get().restClient().addExternalInterceptor(chain -> {
            // The URL is added only after the response returns, so a call that throws in proceed
            // is never recorded.
            ParseHttpResponse response = chain.proceed(chain.getRequest());
            urls.add(chain.getRequest().getUrl());
            return response;
        });
        return urls;
    }
}
