/*
 * Selectable article text view that, once inflation finishes, installs the share and translate
 * selection menu and scales its text size by the user's percentage setting; recovery from
 * measuring errors comes from FittingTextView.
 */
package vn.pridavex.newsinlevels.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.AttributeSet;
import android.util.TypedValue;

public class TranslatableTextView extends FittingTextView {

    public TranslatableTextView(Context context) {
        super(context);
    }

    public TranslatableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TranslatableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        // Setup happens only here, so instances created in code get neither the menu nor the
        // scaling.
        setTextIsSelectable(true);

        setCustomSelectionActionModeCallback(new SelectionActionCallback(getContext(), this));

        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(getContext());
        // The setting is stored as a string: "150" turns 40px into 60px, and a non-numeric value
        // makes parseInt throw.
        int percent = Integer.parseInt(sharedPref.getString("settingTextSize", "100"));
        setTextSize(TypedValue.COMPLEX_UNIT_PX, (percent * getTextSize()) / 100.0f);
    }
}
