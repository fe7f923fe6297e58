// Stand-in for com.ogaclejapan.smarttablayout's SmartTabLayout: a strip of clickable TextView tabs,
// one per page title of a ViewPager; a tap selects the page, and the selected tab (bold, underlined,
// selected state) follows the pager. Page selections are passed on to setOnPageChangeListener's dm.
package com.ogaclejapan.smarttablayout;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.support.v4.app.ah;
import android.support.v4.view.ViewPager;
import android.support.v4.view.dm;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class SmartTabLayout extends HorizontalScrollView {
    private final LinearLayout strip;
    private final ColorStateList textColor;
    private final dm pagerListener = new dm() {
        @Override
        public void a(int position) {
            select(position);
            if (listener != null) {
                listener.a(position);
            }
        }
    };
    private ViewPager pager;
    private dm listener;

    public SmartTabLayout(Context context) {
        this(context, null);
    }

    // Tab text colour comes from android:textColor when the layout gives one.
    public SmartTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, new int[] {android.R.attr.textColor});
        textColor = a.getColorStateList(0);
        a.recycle();
        setFillViewport(true);
        setHorizontalScrollBarEnabled(false);
        strip = new LinearLayout(context);
        strip.setOrientation(LinearLayout.HORIZONTAL);
        addView(strip, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    // Builds one tab per page; call again after the adapter's data changed.
    public void setViewPager(ViewPager viewPager) {
        // Only page selections are passed on here, not the page-scroll events the library also
        // forwards.
        if (viewPager != pager && viewPager != null) {
            viewPager.addOnPageChangeListener(pagerListener);
        }
        pager = viewPager;
        strip.removeAllViews();
        if (viewPager == null || viewPager.getAdapter() == null) {
            return;
        }
        ah adapter = viewPager.getAdapter();
        float density = getResources().getDisplayMetrics().density;
        int padH = (int) (16 * density);
        int padV = (int) (12 * density);
        for (int i = 0; i < adapter.b(); i++) {
            TextView tab = new TextView(getContext());
            tab.setText(adapter.c(i));
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(padH, padV, padH, padV);
            tab.setClickable(true);
            if (textColor != null) {
                tab.setTextColor(textColor);
            }
            final int position = i;
            tab.setOnClickListener(v -> viewPager.setCurrentItem(position));
            // Tabs share the width equally here; the library sizes them to content unless
            // distributeEvenly is set.
            strip.addView(tab, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
        select(viewPager.getCurrentItem());
    }

    public void setOnPageChangeListener(dm listener) {
        this.listener = listener;
    }

    /**
     * Selection shows as bold underlined text, with no indicator line and no scroll to the tab as
     * the library does.
     */
    private void select(int position) {
        for (int i = 0; i < strip.getChildCount(); i++) {
            TextView tab = (TextView) strip.getChildAt(i);
            boolean selected = i == position;
            tab.setSelected(selected);
            tab.setTypeface(selected ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
            int flags = tab.getPaintFlags();
            tab.setPaintFlags(selected ? flags | Paint.UNDERLINE_TEXT_FLAG : flags & ~Paint.UNDERLINE_TEXT_FLAG);
        }
    }
}
