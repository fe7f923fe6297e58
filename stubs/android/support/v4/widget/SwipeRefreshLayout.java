// Stand-in for the support library's SwipeRefreshLayout: a FrameLayout around a scrolling child;
// a pull down while the child is at its top sets refreshing (a small spinner shows) and calls cd.a().
package android.support.v4.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * Pull-to-refresh with a spinner fixed near the top, unlike the support library's, whose spinner
 * follows the finger.
 */
public class SwipeRefreshLayout extends FrameLayout {
    private final ProgressBar spinner;
    private final int touchSlop;
    private final float pullDistance;
    private cd listener;
    private boolean refreshing;
    private float downY;
    private boolean dragging;
    private boolean pulled;

    public SwipeRefreshLayout(Context context) {
        this(context, null);
    }

    public SwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        float density = getResources().getDisplayMetrics().density;
        pullDistance = 64 * density;
        spinner = new ProgressBar(context);
        spinner.setIndeterminate(true);
        spinner.setVisibility(GONE);
        spinner.setTranslationZ(100 * density);
        int size = (int) (40 * density);
        LayoutParams params = new LayoutParams(size, size, Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        params.topMargin = (int) (16 * density);
        addView(spinner, params);
    }

    public void setOnRefreshListener(cd listener) {
        this.listener = listener;
    }

    /**
     * Only the first colour is used, as a fixed tint, while the support library's spinner cycles
     * through all the given colours.
     */
    public void setColorSchemeResources(int... colorResIds) {
        if (colorResIds.length > 0) {
            int color = getContext().getColor(colorResIds[0]);
            spinner.setIndeterminateTintList(ColorStateList.valueOf(color));
        }
    }

    public void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
        spinner.setVisibility(refreshing ? VISIBLE : GONE);
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    private boolean canChildScrollUp() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != spinner && child.canScrollVertically(-1)) {
                return true;
            }
        }
        return false;
    }

    // Starts a refresh once per gesture when the finger has gone far enough down.
    private void checkPull(MotionEvent event) {
        // The refresh starts mid-gesture once the finger is 64dp below its down point; the support
        // library starts it only on release past its trigger distance.
        if (!pulled && event.getY() - downY > pullDistance && !canChildScrollUp()) {
            pulled = true;
            if (!refreshing) {
                setRefreshing(true);
                if (listener != null) {
                    listener.a();
                }
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                dragging = false;
                pulled = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && event.getY() - downY > touchSlop && !canChildScrollUp()) {
                    dragging = true;
                    checkPull(event);
                }
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                pulled = false;
                return true;
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                checkPull(event);
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
