// Stand-in for Material Dialogs' builder (shrunk name k): collects title, items, single choice and
// buttons, and builds a framework AlertDialog wrapped in f.
package com.afollestad.materialdialogs;

import android.content.Context;

public class k {
    final Context context;
    int titleRes;
    CharSequence[] items;
    int selectedIndex = -1;
    q choiceCallback;
    int positiveRes;
    int negativeRes;
    l buttonCallback;

    public k(Context context) {
        this.context = context;
    }

    /** Title from a string resource. */
    public k a(int titleRes) {
        this.titleRes = titleRes;
        return this;
    }

    /** List items. */
    public k a(CharSequence[] items) {
        this.items = items;
        return this;
    }

    /** List items from a string-array resource. */
    public k b(int arrayRes) {
        this.items = context.getResources().getTextArray(arrayRes);
        return this;
    }

    /** Single choice: the given item starts checked and every pick goes to the callback. */
    public k a(int selectedIndex, q callback) {
        this.selectedIndex = selectedIndex;
        this.choiceCallback = callback;
        return this;
    }

    /** Call back on every pick; this stand-in always does, so there is nothing to set. */
    public k e() {
        return this;
    }

    /** Positive button text. */
    public k c(int positiveRes) {
        this.positiveRes = positiveRes;
        return this;
    }

    /** Negative button text; the button just closes the dialog. */
    public k d(int negativeRes) {
        this.negativeRes = negativeRes;
        return this;
    }

    /** Button callback. */
    public k a(l callback) {
        this.buttonCallback = callback;
        return this;
    }

    /** Builds the dialog without showing it. */
    public f f() {
        return new f(this);
    }

    /** Builds the dialog and shows it. */
    public f g() {
        f dialog = f();
        dialog.show();
        return dialog;
    }
}
