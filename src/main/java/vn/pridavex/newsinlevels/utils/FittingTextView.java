/*
 * Text view whose measuring recovers when the normal pass throws IndexOutOfBoundsException.
 * onMeasure catches the exception. For spanned text it pads spans with spaces until a measure
 * succeeds, then removes each pad that is not needed. Plain text, and spanned text that never
 * fits, is measured with its spans dropped. Each trial measure replaces the view's text through
 * setText, so after recovery the view holds the padded text that was last measured or the plain
 * string.
 */
package vn.pridavex.newsinlevels.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * TextView that recovers from IndexOutOfBoundsException thrown while measuring
 * spanned text by padding spans with spaces, falling back to plain text.
 */
public class FittingTextView extends TextView {

    public FittingTextView(Context context) {
        super(context);
    }

    public FittingTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FittingTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    private void measureSpanned(int widthMeasureSpec, int heightMeasureSpec) {
        CharSequence text = getText();
        if (text instanceof Spanned) {
            // A mutable copy is edited so padding can be inserted; the view receives it only
            // through setText during trial measures.
            measureWithTrimming(new SpannableStringBuilder(text), widthMeasureSpec, heightMeasureSpec);
        } else {
            measurePlainText(widthMeasureSpec, heightMeasureSpec);
        }
    }

    /**
     * Second phase: removes the spaces that findFittingSpans added, one at a time, keeping a
     * removal only if a measure still succeeds and putting the space back otherwise.
     */
    @SuppressLint("WrongCall")
    private void trimSpans(int widthMeasureSpec, int heightMeasureSpec, SpannableStringBuilder str, SpanTrimResult result) {
        boolean throwOut = true;

        // End pads are tried first; when a measure fails here, the space is reinserted but the
        // text is not measured again.
        for (Object span : result.endSpans) {
            int end = str.getSpanEnd(span);
            str.delete(end, end + 1);

            try {
                measureAsText(str, widthMeasureSpec, heightMeasureSpec);
            } catch (IndexOutOfBoundsException e) {
                str.insert(end, " ");
            }
        }

        for (Object span : result.startSpans) {
            int start = str.getSpanStart(span);
            // The pad sits just before the span start, so it is deleted at start - 1.
            str.delete(start - 1, start);

            try {
                measureAsText(str, widthMeasureSpec, heightMeasureSpec);
                throwOut = false;
            } catch (IndexOutOfBoundsException e) {
                str.insert(start - 1, " ");
                throwOut = true;
            }
        }

        // throwOut is true when the last start-pad removal failed or there were no start pads; the
        // repaired text is then set and measured so the final size matches it.
        if (throwOut) {
            setText(str);
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    private void measureWithTrimming(SpannableStringBuilder str, int widthMeasureSpec, int heightMeasureSpec) {
        SpanTrimResult result = findFittingSpans(str, widthMeasureSpec, heightMeasureSpec);

        // found is false only when no padding step produced a successful measure.
        if (result.found) {
            trimSpans(widthMeasureSpec, heightMeasureSpec, str, result);
        } else {
            measurePlainText(widthMeasureSpec, heightMeasureSpec);
        }
    }

    /**
     * Sets the text before measuring, so each call leaves the view showing the text it measured.
     */
    @SuppressLint("WrongCall")
    private void measureAsText(CharSequence text, int widthMeasureSpec, int heightMeasureSpec) {
        setText(text);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private boolean isNotSpaceAt(CharSequence str, int index) {
        // Indexes outside the text count as not a space, so a span at offset 0 or one ending at
        // the last character always gets a pad.
        return index < 0 || index >= str.length() || str.charAt(index) != ' ';
    }

    private SpanTrimResult findFittingSpans(SpannableStringBuilder str, int widthMeasureSpec, int heightMeasureSpec) {
        // Pads accumulate span by span in getSpans order, and the measure after each span decides
        // whether to stop.
        Object[] spans = str.getSpans(0, str.length(), Object.class);

        List<Object> startTouchingSpans = new ArrayList<Object>(spans.length),
                endTouchingSpans = new ArrayList<Object>(spans.length);

        for (Object span : spans) {
            int start = str.getSpanStart(span);
            if (isNotSpaceAt(str, start - 1)) {
                str.insert(start, " ");
                startTouchingSpans.add(span);
            }

            int end = str.getSpanEnd(span);
            if (isNotSpaceAt(str, end)) {
                str.insert(end, " ");
                endTouchingSpans.add(span);
            }

            try {
                measureAsText(str, widthMeasureSpec, heightMeasureSpec);
            } catch (IndexOutOfBoundsException e) {
                continue;
            }

            // The first successful measure ends the search; pads added for earlier spans stay in
            // str and in the lists.
            return SpanTrimResult.success(startTouchingSpans, endTouchingSpans);
        }

        return SpanTrimResult.failure();
    }

    private void measurePlainText(int widthMeasureSpec, int heightMeasureSpec) {
        // toString drops all spans; this is the last resort when padding cannot fix the measure.
        measureAsText(getText().toString(), widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        try {
            // Only IndexOutOfBoundsException is handled; other exceptions propagate.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        } catch (IndexOutOfBoundsException e) {
            measureSpanned(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
