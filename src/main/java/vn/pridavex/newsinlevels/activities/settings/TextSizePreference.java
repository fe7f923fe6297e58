/*
 * Shows a list preference whose row carries a sample text sized by the chosen entry. Each time the
 * row is bound, the stored value is parsed as a whole-number percent of the medium text size
 * dimension and applied to the sample, so the sample previews the chosen size.
 */
package vn.pridavex.newsinlevels.activities.settings;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.afollestad.materialdialogs.prefs.MaterialListPreference;

import vn.pridavex.newsinlevels.R;

public class TextSizePreference extends MaterialListPreference {
    private TextView sampleView;

    public TextSizePreference(Context context) {
        super(context);
    }

    public TextSizePreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private int getSizePercent() {
        return Integer.parseInt(getValue());
    }

    private int getMediumTextSize() {
        return getContext().getResources().getDimensionPixelSize(R.dimen.text_size_medium);
    }

    @Override
    protected void onBindView(View view) {
        super.onBindView(view);

        sampleView = view.findViewById(R.id.txtSample);
        // Integer arithmetic in pixels: a 40 px medium size with the value "125" gives 40 * 125 /
        // 100 = 50 px.
        sampleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (getMediumTextSize() * getSizePercent() / 100));
    }
}
