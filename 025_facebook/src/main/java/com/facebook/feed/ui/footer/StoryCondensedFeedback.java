/*
 * Renders a compact feedback footer for a feed item, showing a like count, a comment count, or,
 * when there is nothing to count and commenting is allowed, a call-to-action text instead. The
 * constructor inflates the layout and reads a shared preference that decides whether taps are
 * wired with feedback logging. It also looks up the renderer that bind uses to attach click
 * handling. bind then sets which of the three text views are visible, and the attach callbacks
 * keep a flag that hasBeenAttached reports.
 */
package com.facebook.feed.ui.footer;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import com.facebook.R;
import com.facebook.analytics.view.tracking.TrackingNodes;
import com.facebook.api.ufiservices.common.FeedbackLoggingParams;
import com.facebook.feed.prefs.keys.FeedPrefKeys;
import com.facebook.feed.renderer.DefaultFeedUnitRenderer;
import com.facebook.feed.renderer.FeedUnitViewStyle;
import com.facebook.feed.renderer.IFeedUnitRenderer;
import com.facebook.feed.renderer.StoryRenderContext;
import com.facebook.graphql.model.Feedbackable;
import com.facebook.graphql.model.GraphQLStory;
import com.facebook.inject.FbInjector;
import com.facebook.prefs.shared.FbSharedPreferences;
import com.facebook.prefs.shared.FbSharedPreferencesImpl;
import com.facebook.ufiservices.analytics.UFIServicesAnalyticsEventBuilder;
import com.facebook.widget.CustomLinearLayout;
import com.facebook.widget.RecyclableView;

public class StoryCondensedFeedback extends CustomLinearLayout implements IStoryFooterView, RecyclableView {
    private final IFeedUnitRenderer feedUnitRenderer;
    private final UFIServicesAnalyticsEventBuilder eventBuilder;
    private final TextView likeCountView;
    private final TextView commentCountView;
    private final TextView actionCalloutView;
    /**
     * Taken from the FEEDBACK_LOGGING_ENABLED preference once, at construction; it is true when
     * the preference is unset.
     */
    private final boolean feedbackLoggingEnabled;
    /**
     * True between onAttachedToWindow and onDetachedFromWindow; setHasBeenAttached can also change
     * it directly.
     */
    private boolean hasBeenAttached;

    /**
     * Places the drawable to the left of the text at its intrinsic size, with padding pixels
     * between icon and text.
     */
    private static void setIcon(TextView textView, Drawable drawable, int padding) {
        textView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        textView.setCompoundDrawablePadding(padding);
    }

    public StoryCondensedFeedback(Context context) {
        super(context, null);
        boolean loggingEnabled = true;
        this.hasBeenAttached = false;
        setContentView(R.layout.feed_condensed_feedback_view);
        this.likeCountView = (TextView) getView(R.id.condensed_feedback_like_count);
        this.commentCountView = (TextView) getView(R.id.condensed_feedback_comment_count);
        this.actionCalloutView = (TextView) getView(R.id.condensed_feedback_action_callout);
        Resources resources = getResources();
        FbInjector injector = getInjector();
        if (!((FbSharedPreferences) FbSharedPreferencesImpl.getInstance(injector)).getBoolean(FeedPrefKeys.FEEDBACK_LOGGING_ENABLED, true)) {
            loggingEnabled = false;
        }
        this.feedbackLoggingEnabled = loggingEnabled;
        this.feedUnitRenderer = (IFeedUnitRenderer) DefaultFeedUnitRenderer.getInstance(injector);
        this.eventBuilder = UFIServicesAnalyticsEventBuilder.getInstance(injector);
        // One spacer dimension is used for both icons so their gaps to the text match.
        int dimensionPixelSize = resources.getDimensionPixelSize(R.dimen.feed_feedback_button_spacer);
        setIcon(this.likeCountView, resources.getDrawable(R.drawable.ufi_icon_like), dimensionPixelSize);
        setIcon(this.commentCountView, resources.getDrawable(R.drawable.ufi_icon_comment), dimensionPixelSize);
        // Tags this view as the feedback section for view tracking.
        TrackingNodes.setTrackingNode(this, TrackingNodes.TrackingNode.FEEDBACK_SECTION);
    }

    @Override
    public final void bind(Feedbackable feedbackable, FeedUnitViewStyle feedUnitViewStyle, StoryRenderContext storyRenderContext) {
        // There are three click paths. A story with logging on gets bindFeedbackClick with logging
        // params and a built feedback event. A story with logging off gets bindStoryClick. Any
        // other Feedbackable gets bindFeedbackClick with null params and a null event.
        if (feedbackable instanceof GraphQLStory) {
            GraphQLStory graphQLStory = (GraphQLStory) feedbackable;
            if (this.feedbackLoggingEnabled) {
                // The event is built from the story's cache id, feedback id, legacy post id and
                // tracking codes, tagged with the render context's analytic module.
                this.feedUnitRenderer.bindFeedbackClick(this, graphQLStory.getFeedback(), new FeedbackLoggingParams(graphQLStory.getTrackingCodes(), "newsfeed_blingbar", storyRenderContext.analyticModule), this.eventBuilder.buildFeedbackEvent(graphQLStory.getCacheId(), null, graphQLStory.getFeedback().getId(), graphQLStory.getFeedback().getLegacyApiPostId(), graphQLStory.getTrackingCodes(), storyRenderContext.analyticModule), "tap_footer_comment");
            } else {
                this.feedUnitRenderer.bindStoryClick(this, graphQLStory);
            }
        } else {
            this.feedUnitRenderer.bindFeedbackClick(this, feedbackable.getFeedback(), null, null, "tap_footer_comment");
        }
        // The callout shows only when likes and comments are both 0 and commenting is allowed. For
        // example, with 3 likes and 0 comments, "3" is shown and the comment view is hidden. With
        // 0 likes, 0 comments and commenting not allowed, all three views end up hidden.
        if (feedbackable.getLikeCount() != 0 || feedbackable.getCommentCount() != 0 || !feedbackable.canComment()) {
            this.actionCalloutView.setVisibility(View.GONE);
            if (feedbackable.getLikeCount() > 0) {
                this.likeCountView.setText(String.valueOf(feedbackable.getLikeCount()));
                this.likeCountView.setVisibility(View.VISIBLE);
            } else {
                this.likeCountView.setVisibility(View.GONE);
            }
            if (feedbackable.getCommentCount() > 0) {
                this.commentCountView.setText(String.valueOf(feedbackable.getCommentCount()));
                this.commentCountView.setVisibility(View.VISIBLE);
                // Returns early, so the GONE below runs only when there are no comments to show.
                return;
            }
            this.commentCountView.setVisibility(View.GONE);
        } else {
            this.likeCountView.setVisibility(View.GONE);
            this.commentCountView.setVisibility(View.GONE);
            this.actionCalloutView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        setHasBeenAttached(true);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        setHasBeenAttached(false);
    }

    public void setHasBeenAttached(boolean hasBeenAttached) {
        this.hasBeenAttached = hasBeenAttached;
    }

    public final boolean hasBeenAttached() {
        return this.hasBeenAttached;
    }
}
