/*
 * Shows a "seen by" count row for one feedback object and opens a viewed-by screen when tapped.
 * init inflates the layout, injects the intent builder and context helper, and only then registers
 * the click listener. The listener builds its intent from the stored feedbackId, so setFeedback
 * has to run before a click means anything. The middle and bottom backgrounds let the owner mark
 * whether this row closes the list.
 */
package com.facebook.feed.ui.permalink;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.R;
import com.facebook.content.DefaultSecureContextHelper;
import com.facebook.content.SecureContextHelper;
import com.facebook.graphql.model.GraphQLFeedback;
import com.facebook.inject.FbInjector;
import com.facebook.intent.feed.IFeedIntentBuilder;
import com.facebook.pages.app.feed.impl.PagesManagerFeedIntentBuilder;
import com.facebook.resources.ResourceUtils;
import com.facebook.widget.CustomLinearLayout;

import javax.inject.Inject;

public class PermalinkSeenByCountView extends CustomLinearLayout {
    IFeedIntentBuilder feedIntentBuilder;
    String feedbackId;
    /**
     * Reads feedIntentBuilder, secureContextHelper and feedbackId at click time. feedbackId stays
     * null until setFeedback runs.
     */
    private OnClickListener onClickListener = new OnClickListener() {
        public void onClick(View v) {
            secureContextHelper.startFacebookActivity(feedIntentBuilder.getViewedByIntent(feedbackId), PermalinkSeenByCountView.this.getContext());
        }
    };
    private TextView seenByText;
    SecureContextHelper secureContextHelper;

    public PermalinkSeenByCountView(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        setContentView(R.layout.feed_permalink_seen_by);
        // Runs before the listener is set, so the helper and builder are in place by the time a
        // click can arrive.
        inject(PermalinkSeenByCountView.class, this);
        this.seenByText = (TextView) getView(R.id.permalink_seen_by_text);
        // Only the bottom edge gets padding, one pixel-sized dimension, and the row starts with
        // the middle background.
        setPadding(0, 0, 0, context.getResources().getDimensionPixelSize(R.dimen.one_px));
        setOrientation(LinearLayout.VERTICAL);
        setMiddleBackground();
        setOnClickListener(this.onClickListener);
    }

    @Inject
    public final void injectDependencies(IFeedIntentBuilder feedIntentBuilder, SecureContextHelper secureContextHelper) {
        this.feedIntentBuilder = feedIntentBuilder;
        this.secureContextHelper = secureContextHelper;
    }

    public void setFeedback(GraphQLFeedback feedback) {
        this.feedbackId = feedback.getId();
        // Passes both the singular and plural string ids together with the seen-by count, and
        // leaves the choice of wording to the helper.
        this.seenByText.setText(ResourceUtils.getQuantityString(getContext().getResources(), R.string.feed_feedback_seen_by_one, R.string.feed_feedback_seen_by_many, feedback.getSeenByCount()));
    }

    public void setMiddleBackground() {
        setBackgroundResource(R.drawable.feed_permalink_bg_middle_with_content_offsets);
    }

    public void setBottomBackground() {
        setBackgroundResource(R.drawable.feed_permalink_bg_bottom_with_content_offsets);
    }

    /**
     * Supplies the view's own context to the three-argument overload.
     */
    private static <T extends View> void inject(Class<T> cls, T t) {
        inject(cls, t, t.getContext());
    }

    /**
     * instance must be a PermalinkSeenByCountView, or the cast fails. The feed intent builder is always
     * the pages manager implementation.
     */
    private static void inject(Class clazz, Object instance, Context context) {
        // Both dependencies come from the injector bound to the given context.
        FbInjector injector = FbInjector.get(context);
        ((PermalinkSeenByCountView) instance).injectDependencies((IFeedIntentBuilder) PagesManagerFeedIntentBuilder.getInstance(injector), (SecureContextHelper) DefaultSecureContextHelper.getInstance(injector));
    }
}
