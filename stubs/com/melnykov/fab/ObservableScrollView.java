// Stand-in for com.melnykov.fab's ObservableScrollView: a framework ScrollView that reports its
// scroll changes to an OnScrollChangedListener.
package com.melnykov.fab;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class ObservableScrollView extends ScrollView {

    public interface OnScrollChangedListener {
        void onScrollChanged(ScrollView view, int newX, int newY, int oldX, int oldY);
    }

    private OnScrollChangedListener listener;

    public ObservableScrollView(Context context) {
        super(context);
    }

    public ObservableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnScrollChangedListener(OnScrollChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onScrollChanged(int newX, int newY, int oldX, int oldY) {
        super.onScrollChanged(newX, newY, oldX, oldY);
        if (listener != null) {
            listener.onScrollChanged(this, newX, newY, oldX, oldY);
        }
    }
}
