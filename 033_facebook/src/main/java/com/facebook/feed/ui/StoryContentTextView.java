/*
 * Text view for story content that links itself to a FeedStorySpannableString through that
 * string's TextViewCallback. It drops the link whenever the text changes or the view leaves the
 * window. Measuring is guarded: an IndexOutOfBoundsException from TextView.onMeasure is
 * soft-reported, the text is replaced by its plain string form, and measuring is retried once.
 */
package com.facebook.feed.ui;

import android.content.Context;
import android.text.Spannable;
import android.util.AttributeSet;
import android.view.View;

import com.facebook.common.errorreporting.FbErrorReporter;
import com.facebook.common.errorreporting.FbErrorReporterImpl;
import com.facebook.common.errorreporting.SoftError;
import com.facebook.common.util.StringLocaleUtil;
import com.facebook.graphql.model.FeedStorySpannableString;
import com.facebook.graphql.model.FeedStorySpannableString$TextViewCallback;
import com.facebook.inject.FbInjector;
import com.facebook.resources.ui.FbTextView;

import javax.inject.Inject;

public class StoryContentTextView extends FbTextView implements FeedStorySpannableString$TextViewCallback {
    /**
     * Filled by the static inject call in init, which every constructor runs, so it is set before
     * any measure pass.
     */
    @Inject
    FbErrorReporter errorReporter;
    private FeedStorySpannableString feedStorySpannable;

    public StoryContentTextView(Context context) {
        super(context);
        init();
    }

    public StoryContentTextView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        init();
    }

    public StoryContentTextView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        init();
    }

    private void init() {
        inject(StoryContentTextView.class, this);
    }

    @Override // android.widget.TextView, android.view.View
    protected void onDetachedFromWindow() {
        // The callback link is removed before the superclass handles detachment.
        detachSpannable();
        super.onDetachedFromWindow();
    }

    /**
     * A Spannable that is not a FeedStorySpannableString leaves the current field and its callback
     * as they are.
     */
    public void setSpannable(Spannable spannable) {
        if (spannable == null) {
            this.feedStorySpannable = null;
        } else if (spannable instanceof FeedStorySpannableString) {
            this.feedStorySpannable = (FeedStorySpannableString) spannable;
            this.feedStorySpannable.setTextViewCallback(this);
        }
    }

    public FeedStorySpannableString getSpannable() {
        return this.feedStorySpannable;
    }

    @Override // android.widget.TextView
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // Every text change, including the one from setText, drops the current spannable link.
        detachSpannable();
    }

    private void detachSpannable() {
        if (this.feedStorySpannable != null) {
            this.feedStorySpannable.setTextViewCallback(null);
        }
        this.feedStorySpannable = null;
    }

    public void setTextAndSpannable(Spannable spannable) {
        // setText must come before setSpannable: onTextChanged fired by setText detaches the
        // spannable, so the reverse order would undo the link at once.
        setText(spannable);
        setSpannable(spannable);
    }

    @Override // android.widget.TextView, android.view.View
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        try {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        } catch (IndexOutOfBoundsException e) {
            // The report includes the current text and keeps the exception as its cause.
            this.errorReporter.softReport(SoftError.newBuilder("StoryContentTextView", StringLocaleUtil.format("JellyBean measure bug with text: %s", getText())).setCause(e).build());
            // Converting to a plain String removes all spans. It also fires onTextChanged, which
            // detaches the spannable.
            setText(getText().toString());
            // If this second measure also throws, the exception is not caught.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    private static <T extends View> void inject(Class<T> cls, T view) {
        inject(cls, view, view.getContext());
    }

    private static void inject(Class cls, Object target, Context context) {
        FbInjector fbInjector = FbInjector.get(context);
        // The cast holds because the only caller passes this view with its own class.
        StoryContentTextView storyContentTextView = (StoryContentTextView) target;
        storyContentTextView.errorReporter = (FbErrorReporter) FbErrorReporterImpl.getInstance(fbInjector);
    }
}
