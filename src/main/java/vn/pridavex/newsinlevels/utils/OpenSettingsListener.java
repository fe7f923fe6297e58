/*
 * Dialog callback attached when starting the dictionary action fails; its b method opens
 * SettingsActivity using the selection callback's context.
 */
package vn.pridavex.newsinlevels.utils;

import vn.pridavex.newsinlevels.activities.SettingsActivity;

class OpenSettingsListener extends com.afollestad.materialdialogs.l {
    final SelectionActionCallback owner;

    OpenSettingsListener(SelectionActionCallback owner) {
        this.owner = owner;
    }

    @Override
    public void b(com.afollestad.materialdialogs.f dialog) {
        SettingsActivity.start(owner.context);
    }
}
