// Stand-in for Material Dialogs' single-choice callback (shrunk name q): told of each pick; the
// return value says whether the pick is kept as the checked item.
package com.afollestad.materialdialogs;

import android.view.View;

public interface q {
    boolean a(f dialog, View itemView, int which, CharSequence text);
}
