// Stand-in for com.melnykov.fab's FloatingActionButton: a framework ImageButton that hides
// (INVISIBLE) while a list or scroll view it is attached to scrolls down, and shows on scrolling up.
// A GONE set by the app is left alone; a(boolean) shows it.
package com.melnykov.fab;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.widget.ImageButton;

public class FloatingActionButton extends ImageButton {

    // The scroll-direction listener type of attachToScrollView; the app passes none.
    public interface ScrollDirectionListener {
    }

    public FloatingActionButton(Context context) {
        super(context);
    }

    public FloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // Show; the animate flag is ignored.
    public void a(boolean animate) {
        setVisibility(VISIBLE);
    }

    public void a(RecyclerView list) {
        list.setOnScrollChangeListener((view, newX, newY, oldX, oldY) -> onScrolled(newY - oldY));
    }

    public void attachToScrollView(ObservableScrollView scrollView) {
        attachToScrollView(scrollView, null, null);
    }

    public void attachToScrollView(ObservableScrollView scrollView, ScrollDirectionListener directionListener,
            ObservableScrollView.OnScrollChangedListener scrollListener) {
        scrollView.setOnScrollChangedListener((view, newX, newY, oldX, oldY) -> {
            onScrolled(newY - oldY);
            if (scrollListener != null) {
                scrollListener.onScrollChanged(view, newX, newY, oldX, oldY);
            }
        });
    }

    private void onScrolled(int dy) {
        if (dy > 0 && getVisibility() == VISIBLE) {
            // The real library slides the button off screen with a translation animation; this
            // stub only switches visibility.
            setVisibility(INVISIBLE);
        } else if (dy < 0 && getVisibility() == INVISIBLE) {
            setVisibility(VISIBLE);
        }
    }
}
