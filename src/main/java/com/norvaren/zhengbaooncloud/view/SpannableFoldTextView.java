/*
 * Shows text longer than FOLD_LINES lines cut short with an ellipsis and a tappable expand label,
 * and shows the full text with a collapse label. A setText call from outside stores the text as
 * the original and clears the fold. The first measure that lays out more than FOLD_LINES lines
 * works out the cut and calls showText. showText builds the shown text with a ClickableSpan and
 * sets mInner around its own setText, so the built text never replaces the original.
 */
package com.norvaren.zhengbaooncloud.view;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.norvaren.zhengbaooncloud.R;

/**
 * 超过 FOLD_LINES 行的文字先折起，末尾带“全文”；点“全文”展开，末尾带“收起”。
 */
public class SpannableFoldTextView extends TextView {

    private static final int FOLD_LINES = 4;
    private static final String ELLIPSIS = "...";

    private CharSequence mOriginalText;
    /**
     * 折起时保留到原文的第几个字符，-1 表示还没量过
     */
    private int mFoldEnd = -1;
    /**
     * false shows the folded form; a click on the label flips it and rebuilds the text.
     */
    private boolean mExpanded;
    /**
     * 为 true 时是本类自己在换文字，不当作新的原文
     */
    private boolean mInner;

    public SpannableFoldTextView(Context context) {
        super(context);
    }

    public SpannableFoldTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SpannableFoldTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        if (!mInner) {
            mOriginalText = text;
            mFoldEnd = -1;
            mExpanded = false;
        }
        super.setText(text, type);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Once mFoldEnd is set, the cut is not measured again, so a later width change keeps the
        // old cut until new text is set from outside.
        if (mFoldEnd != -1 || mOriginalText == null) {
            return;
        }
        Layout layout = getLayout();
        if (layout == null || layout.getLineCount() <= FOLD_LINES) {
            return;
        }
        // 第 FOLD_LINES 行末尾让出“...全文”的位置
        String expand = getResources().getString(R.string.fold_text_expand);
        // Backs off from the end of the fourth line by the character length of the ellipsis and
        // label. For example, a line end of 120, the 3-character "..." and a 2-character label
        // give a cut at 115. Characters are counted, not widths.
        int end = layout.getLineEnd(FOLD_LINES - 1) - ELLIPSIS.length() - expand.length();
        // Line breaks just before the cut are dropped so the ellipsis does not start a line of its
        // own.
        while (end > 0 && mOriginalText.charAt(end - 1) == '\n') {
            end--;
        }
        mFoldEnd = Math.max(end, 0);
        showText();
        // Measured again because showText has replaced the text, and the first result was for the
        // full text.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private void showText() {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        String label;
        if (mExpanded) {
            // The space keeps the collapse label apart from the last word.
            builder.append(mOriginalText).append(" ");
            label = getResources().getString(R.string.fold_text_collapse);
        } else {
            builder.append(mOriginalText.subSequence(0, mFoldEnd)).append(ELLIPSIS);
            label = getResources().getString(R.string.fold_text_expand);
        }
        int start = builder.length();
        builder.append(label);
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                mExpanded = !mExpanded;
                showText();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(ContextCompat.getColor(getContext(), R.color.fold_text_color));
                ds.setUnderlineText(false);
            }
        }, start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // LinkMovementMethod makes the ClickableSpan receive taps; the transparent highlight hides
        // the colour shown on press.
        setMovementMethod(LinkMovementMethod.getInstance());
        setHighlightColor(Color.TRANSPARENT);
        // mInner is true only during this setText, so the override leaves mOriginalText, mFoldEnd
        // and mExpanded unchanged.
        mInner = true;
        setText(builder);
        mInner = false;
    }
}
