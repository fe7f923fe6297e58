package com.parse;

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

    /** Records the URL of every REST request the app sends from now on. */
    public static List<String> recordRequests() {
        List<String> urls = Collections.synchronizedList(new ArrayList<>());
        ParsePlugins.get().restClient().addExternalInterceptor(chain -> {
            ParseHttpResponse response = chain.proceed(chain.getRequest());
            urls.add(chain.getRequest().getUrl());
            return response;
        });
        return urls;
    }
}
