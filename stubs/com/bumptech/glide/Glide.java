// Stand-in for Glide's entry point: with(Context) hands out the same loader request as f_2.
package com.bumptech.glide;

import android.content.Context;

public class Glide {
    public static f_2 with(Context context) {
        return new f_2(context);
    }
}
