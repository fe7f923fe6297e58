/*
 * Frame layout that computes one of its measured sides from the other side and a ratio read from
 * XML attributes, then measures itself and its children with both sides exact.
 */
package vn.pridavex.newsinlevels.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import vn.pridavex.newsinlevels.R;

public class AspectRatioLayout extends FrameLayout {

    /**
     * A value of 0 derives the height from the width; any other value derives the width from the
     * height.
     */
    private int aspectMode = 0;

    /**
     * Width divided by height; it stays 1 (square) when the attribute is missing or the layout is
     * built in code.
     */
    private float aspectRatio = 1f;

    public AspectRatioLayout(final Context context) {
        super(context);
    }

    public AspectRatioLayout(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
    }

    public AspectRatioLayout(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        readAttributes(context, attrs);
    }

    private void readAttributes(final Context context, final AttributeSet attrs){

        // The TypedArray is recycled in finally, so it is released even if reading an attribute
        // throws.
        final TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.AspectRatioLayout, 0, 0);
        try {

            // retrieve the values from the XML
            aspectMode = a.getInt(R.styleable.AspectRatioLayout_aspectMode, 0);
            aspectRatio = a.getFloat(R.styleable.AspectRatioLayout_aspectRatio, 1f);

        } finally {
            a.recycle();
        }
    }

    @Override
    protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        int originalWidth = MeasureSpec.getSize(widthMeasureSpec);
        int originalHeight = MeasureSpec.getSize(heightMeasureSpec);

        if (aspectMode == 0) {
            // For example, width 300 and ratio 1.5 give height 200 (300 / 1.5); the incoming
            // height and both spec modes are ignored.
            originalHeight = (int) (originalWidth/ aspectRatio);
        } else {
            originalWidth = (int)(originalHeight* aspectRatio);
        }

        // Both sides are passed as EXACTLY, so the frame and its children take the computed size.
        super.onMeasure(MeasureSpec.makeMeasureSpec(originalWidth,
                MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(originalHeight, MeasureSpec.EXACTLY));
    }
}
