/*
 * Renders a story attachment's link-open action as a call-to-action row with a title, context
 * text, an optional button and an optional star rating that is inflated only when first needed.
 * The constructor inflates the layout, looks up the child views and then fetches its two helpers
 * from the injector. bindAttachment hides the whole view unless a link-open action link exists and
 * the renderer accepts it; otherwise it shows or hides each child according to whether its data
 * exists. onMeasure runs after binding and can drop the rating bar when the title wraps.
 */
package com.facebook.feed.ui.videocalltoaction;

import android.content.Context;
import android.text.Spannable;
import android.view.View;
import android.view.ViewStub;
import android.widget.RatingBar;
import android.widget.TextView;

import com.facebook.R;
import com.facebook.analytics.view.tracking.TrackingNodes;
import com.facebook.feed.renderer.DefaultFeedUnitRenderer;
import com.facebook.feed.renderer.IFeedUnitRenderer;
import com.facebook.feed.ui.attachments.angora.CallToActionButtonView;
import com.facebook.feed.ui.attachments.angora.LegacyAngoraAttachmentUtil;
import com.facebook.attachments.utils.CallToActionUtil;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.model.GraphQLStoryActionLink;
import com.facebook.graphql.model.GraphQLStoryAttachment;
import com.facebook.inject.FbInjector;
import com.facebook.widget.CustomRelativeLayout;

import javax.inject.Inject;

public class StoryAttachmentCallToActionView extends CustomRelativeLayout {
    private LegacyAngoraAttachmentUtil attachmentUtil;
    private IFeedUnitRenderer feedUnitRenderer;
    private CallToActionButtonView callToActionButton;
    private TextView contextText;
    private TextView titleText;
    public ViewStub starRatingStub;
    /**
     * Stays null until the first attachment with a star rating inflates the stub, and is reused on
     * every later bind.
     */
    public RatingBar starRatingBar;

    public StoryAttachmentCallToActionView(Context context) {
        super(context);
        initViews();
    }

    private void initViews() {
        setContentView(R.layout.feed_story_attachment_style_cta);
        this.callToActionButton = (CallToActionButtonView) getView(R.id.attachment_call_to_action_button_field);
        this.titleText = (TextView) getView(R.id.attachment_title_text);
        this.contextText = (TextView) getView(R.id.attachment_context_text);
        this.starRatingStub = (ViewStub) getView(R.id.attachment_cta_star_rating_stub);
        // Injection runs after the child views are found and calls injectDependencies, so
        // attachmentUtil and feedUnitRenderer are null until this line.
        inject(StoryAttachmentCallToActionView.class, this);
        TrackingNodes.setTrackingNode(this, TrackingNodes.TrackingNode.ATTACHMENT);
    }

    @Inject
    public final void injectDependencies(LegacyAngoraAttachmentUtil legacyAngoraAttachmentUtil, IFeedUnitRenderer feedUnitRenderer) {
        this.attachmentUtil = legacyAngoraAttachmentUtil;
        this.feedUnitRenderer = feedUnitRenderer;
    }

    public void bindAttachment(GraphQLStoryAttachment graphQLStoryAttachment) {
        // Only the LinkOpenActionLink type is requested, so an attachment whose action links are
        // all of other types hides this view.
        GraphQLStoryActionLink graphQLStoryActionLink = graphQLStoryAttachment.getActionLink(new GraphQLObjectType.ObjectType[]{GraphQLObjectType.ObjectType.LinkOpenActionLink});
        // Short-circuit order matters: bindActionLink is reached only with a non-null link, and a
        // false result from it also hides the view.
        if (graphQLStoryActionLink == null || !this.feedUnitRenderer.bindActionLink(this, graphQLStoryAttachment, graphQLStoryActionLink)) {
            setVisibility(View.GONE);
            return;
        }
        setVisibility(View.VISIBLE);
        Spannable spannable = this.attachmentUtil.buildTitle(graphQLStoryAttachment);
        if (spannable != null) {
            this.titleText.setText(spannable);
            this.titleText.setVisibility(View.VISIBLE);
        } else {
            // A missing title is GONE and gives up its space, while a missing context line below
            // is only INVISIBLE and keeps its space.
            this.titleText.setVisibility(View.GONE);
        }
        spannable = this.attachmentUtil.buildContextText(graphQLStoryAttachment);
        if (spannable != null) {
            this.contextText.setText(spannable);
            this.contextText.setVisibility(View.VISIBLE);
        } else {
            this.contextText.setVisibility(View.INVISIBLE);
        }
        if (CallToActionUtil.hasCallToAction(graphQLStoryAttachment)) {
            this.callToActionButton.setVisibility(View.VISIBLE);
            this.callToActionButton.bindAttachment(graphQLStoryAttachment);
        } else {
            this.callToActionButton.setVisibility(View.GONE);
        }
        // The rating is bound last; a bar that an earlier onMeasure hid is set visible again here
        // if the new attachment has a rating.
        bindStarRating(graphQLStoryAttachment);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // A multi-line title leaves no room for the rating bar, so hide it and measure again
        if (this.starRatingBar != null && this.starRatingBar.getVisibility() == 0 && this.titleText != null && this.titleText.getVisibility() == 0 && this.titleText.getLineCount() > 1) {
            this.starRatingBar.setVisibility(View.GONE);
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    private void bindStarRating(GraphQLStoryAttachment graphQLStoryAttachment) {
        // With no target or no rating, an already inflated bar is hidden and a never-inflated stub
        // is left alone.
        if (graphQLStoryAttachment.getTarget() == null || graphQLStoryAttachment.getTarget().getStarRating() == null) {
            if (this.starRatingBar != null) {
                this.starRatingBar.setVisibility(View.GONE);
            }
            return;
        }
        if (this.starRatingBar == null) {
            // A ViewStub can be inflated only once, because it removes itself from the hierarchy,
            // so the null check prevents a second inflate.
            this.starRatingBar = (RatingBar) this.starRatingStub.inflate();
        }
        // For example, a scale of 5 and a value of 4.5 give a five-star bar rated 4.5. The value
        // is narrowed to float for setRating.
        this.starRatingBar.setNumStars(graphQLStoryAttachment.getTarget().getStarRating().getScale());
        this.starRatingBar.setRating((float) graphQLStoryAttachment.getTarget().getStarRating().getValue());
        this.starRatingBar.setVisibility(View.VISIBLE);
    }

    /**
     * Resolves the injector from the view's own context.
     */
    private static <T extends View> void inject(Class<T> cls, T view) {
        injectWithContext(cls, view, view.getContext());
    }

    /**
     * cls is ignored, and instance is cast to this class, so this helper only serves this view.
     */
    private static void injectWithContext(Class cls, Object instance, Context context) {
        FbInjector injector = FbInjector.get(context);
        ((StoryAttachmentCallToActionView) instance).injectDependencies(LegacyAngoraAttachmentUtil.getInstance(injector), DefaultFeedUnitRenderer.getInstance(injector));
    }
}
