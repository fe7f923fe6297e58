// Stand-in for Material Dialogs' dialog (shrunk name f): wraps a framework AlertDialog built by
// AlertDialog.Builder from what the builder k collected.
package com.afollestad.materialdialogs;

import android.app.AlertDialog;
import android.view.View;
import android.widget.ListView;

public class f {
    private final AlertDialog dialog;
    private final CharSequence[] items;
    private final q choiceCallback;
    private int selected;

    f(k builder) {
        items = builder.items;
        choiceCallback = builder.choiceCallback;
        selected = builder.selectedIndex;
        AlertDialog.Builder b = new AlertDialog.Builder(builder.context);
        if (builder.titleRes != 0) {
            b.setTitle(builder.titleRes);
        }
        if (items != null) {
            b.setSingleChoiceItems(items, selected, (d, which) -> pick(which));
        }
        if (builder.positiveRes != 0) {
            l callback = builder.buttonCallback;
            b.setPositiveButton(builder.positiveRes, (d, which) -> {
                if (callback != null) {
                    callback.b(this);
                }
            });
        }
        if (builder.negativeRes != 0) {
            b.setNegativeButton(builder.negativeRes, null);
        }
        dialog = b.create();
    }

    /**
     * A pick closes the dialog and goes to the callback; when the callback returns false the
     * earlier item stays checked for the next show.
     */
    private void pick(int which) {
        ListView list = dialog.getListView();
        View itemView = list == null ? null : list.getChildAt(which - list.getFirstVisiblePosition());
        dialog.dismiss();
        boolean keep = choiceCallback == null
                || choiceCallback.a(this, itemView, which, items[which]);
        if (keep) {
            selected = which;
        } else if (list != null) {
            if (selected >= 0) {
                list.setItemChecked(selected, true);
            } else {
                list.clearChoices();
            }
        }
    }

    public void show() {
        dialog.show();
    }
}
