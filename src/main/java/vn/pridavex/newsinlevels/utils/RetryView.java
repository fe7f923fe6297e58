/*
 * Hidden error panel. showError makes it visible with a network error text plus the error code and
 * message, and the retry button hides it again and notifies the RetryListener.
 */
package vn.pridavex.newsinlevels.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import vn.pridavex.newsinlevels.R;

public class RetryView extends FrameLayout {
    /**
     * Set in onFinishInflate, so showError works only on inflated instances after inflation has
     * finished.
     */
    private Context context;

    @Bind(R.id.txtMessage)
    public TextView mMessageView;

    private RetryListener listener;

    public RetryView(Context context) {
        super(context);
    }

    public RetryView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RetryView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void showError(int code, String message) {
        setVisibility(VISIBLE);
        // For example, code 500 and message "Server" give the localized hint, a line break, then
        // "(Error 500: Server)".
        mMessageView.setText(String.format("%s\n(Error %d: %s)",
                context.getString(R.string.error_please_check_network_and_try_again),
                code, message));
    }

    @Override
    protected void onFinishInflate() {
        context = getContext();

        // Binds mMessageView and the retry click through RetryView$$ViewBinder, so the inflated
        // children must already exist.
        ButterKnife.bind(this);

        setVisibility(GONE);
    }

    @OnClick(R.id.btnRetry)
    public void onRetryButtonClick() {
        setVisibility(GONE);
        // setListener must have been called before the button is pressed.
        listener.onRetry();
    }

    public void setListener(RetryListener listener) {
        this.listener = listener;
    }
}
