// Stand-in for Material Dialogs' list preference: a plain framework ListPreference.
package com.afollestad.materialdialogs.prefs;

import android.content.Context;
import android.preference.ListPreference;
import android.util.AttributeSet;

public class MaterialListPreference extends ListPreference {
    public MaterialListPreference(Context context) {
        super(context);
    }

    public MaterialListPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
