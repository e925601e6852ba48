/*
 * Abstract base for feed attachment views. Each instance pulls its shared helpers from the
 * injector found through its Context at construction. Subclasses then fill in content when
 * bindAttachment stores the render context and calls bindAttachmentContent. The class also tracks
 * whether the view currently sits in a window and turns a shadow dimension into pixels for spacing
 * and margins. Its helpers derive display text and captions from an attachment and its parent
 * story, tag the first child with an outbound-click event, and post photo or video click events to
 * the feed event bus.
 */
package com.facebook.feed.ui.attachments;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.facebook.R;
import com.facebook.analytics.CommonEventsBuilder;
import com.facebook.attachments.AttachmentStyleUtil;
import com.facebook.feed.analytics.NewsFeedAnalyticsEventBuilder;
import com.facebook.feed.annotations.ForNewsfeed;
import com.facebook.feed.module.AttachmentStyleUtil_ForNewsfeedMethodAutoProvider;
import com.facebook.feed.renderer.DefaultFeedUnitRenderer;
import com.facebook.feed.renderer.IFeedUnitRenderer;
import com.facebook.feed.renderer.StoryRenderContext;
import com.facebook.feed.util.FeedRenderUtils;
import com.facebook.feed.util.FeedStoryUtil;
import com.facebook.feed.util.event.FeedEventBus;
import com.facebook.feed.util.event.StoryEvents;
import com.facebook.graphql.enums.GraphQLStoryAttachmentStyle;
import com.facebook.graphql.model.GraphQLStory;
import com.facebook.graphql.model.GraphQLStoryAttachment;
import com.facebook.inject.FbInjector;
import com.facebook.ui.recyclableviewpool.RecyclableViewPoolManager;
import com.facebook.widget.CustomLinearLayout;
import com.facebook.widget.RecyclableView;

import javax.inject.Inject;

public abstract class StoryAttachmentView extends CustomLinearLayout implements RecyclableView {
    protected Context context;
    protected IFeedUnitRenderer feedUnitRenderer;
    protected CommonEventsBuilder commonEventsBuilder;
    protected NewsFeedAnalyticsEventBuilder analyticsEventBuilder;
    protected FeedRenderUtils feedRenderUtils;
    protected AttachmentStyleUtil attachmentStyleUtil;
    protected FeedStoryUtil feedStoryUtil;
    protected FeedEventBus eventBus;
    /**
     * Replaced on every bindAttachment call before subclass binding runs; null until the first
     * bind.
     */
    protected StoryRenderContext renderContext;
    /**
     * Pixel size of the background shadow, set during construction from a dimension resource and
     * passed along whenever spacing or horizontal margins are adjusted.
     */
    protected int shadowSizePx;
    protected RecyclableViewPoolManager recyclableViewPoolManager;
    private boolean hasBeenAttached = false;

    public StoryAttachmentView(Context context) {
        super(context);
        initialize(context);
    }

    public StoryAttachmentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context);
    }

    /**
     * Order matters: context must be stored before setDefaultShadowSize reads resources through
     * it. Injection runs inside the base constructor, so subclass field initializers and
     * constructor bodies run only after every helper field is filled.
     */
    private void initialize(Context context) {
        this.context = context;
        setDefaultShadowSize();

        // Until this returns, feedRenderUtils and the other helpers are null, so adjustForShadow
        // and the event helpers must not be reached earlier.
        injectFromView(StoryAttachmentView.class, this);
    }

    /**
     * Overridable but called from the base constructor, so an override must not rely on subclass
     * fields, which are not yet initialized at that point.
     */
    protected void setDefaultShadowSize() {
        setShadowSizePx(R.dimen.feed_story_bg_shadow_size);
    }

    /**
     * Takes a dimension resource id, not a pixel value; getDimensionPixelSize converts it to whole
     * pixels for the current display density.
     */
    protected void setShadowSizePx(int shadowSizeResId) {
        shadowSizePx = context.getResources().getDimensionPixelSize(shadowSizeResId);
    }

    /**
     * Uses whatever shadow size setShadowSizePx stored last, so changing the shadow resource
     * changes every adjusted spacing computed after it.
     */
    protected int adjustForShadow(int originalSizePx) {
        return feedRenderUtils.getAdjustedSpacing(context, originalSizePx, shadowSizePx);
    }

    /**
     * Final, so subclasses cannot intercept it; injectFromContext calls it once during
     * construction, passing helpers in this exact parameter order, and each is stored as given
     * with no null checks.
     */
    @Inject
    public final void injectDependencies(
            IFeedUnitRenderer feedUnitRenderer,
            CommonEventsBuilder commonEventsBuilder,
            NewsFeedAnalyticsEventBuilder analyticsEventBuilder,
            FeedRenderUtils feedRenderUtils,
            @ForNewsfeed AttachmentStyleUtil attachmentStyleUtil,
            FeedStoryUtil feedStoryUtil,
            FeedEventBus eventBus,
            RecyclableViewPoolManager recyclableViewPoolManager) {
        this.feedUnitRenderer = feedUnitRenderer;
        this.commonEventsBuilder = commonEventsBuilder;
        this.analyticsEventBuilder = analyticsEventBuilder;
        this.feedRenderUtils = feedRenderUtils;
        this.attachmentStyleUtil = attachmentStyleUtil;
        this.feedStoryUtil = feedStoryUtil;
        this.eventBus = eventBus;
        this.recyclableViewPoolManager = recyclableViewPoolManager;
    }

    /**
     * The render context is stored before subclass binding because subclass code and the analytics
     * helpers read it during and after the bind.
     */
    public final void bindAttachment(GraphQLStoryAttachment attachment, StoryRenderContext renderContext) {
        this.renderContext = renderContext;
        bindAttachmentContent(attachment);
    }

    protected abstract void bindAttachmentContent(GraphQLStoryAttachment attachment);

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The flag is true only between onAttachedToWindow and onDetachedFromWindow, unless a
        // caller overrides it through the public setter.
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

    public boolean isHasBeenAttached() {
        return hasBeenAttached;
    }

    /**
     * Sets the margins of the root attachment view for the given attachment size.
     */
    public void setRootAttachmentSize(int attachmentSize) {
        // Works on the first child, and passes the shadow size so the margins can allow for the
        // drawn shadow.
        feedRenderUtils.setHorizontalMargins(context, getRootAttachmentView(), attachmentSize, shadowSizePx);
    }

    /**
     * Precedence: the attachment title first. Next, for a QUESTION-style attachment, the parent
     * story's title text when it is non-null. Otherwise an empty string, so the result is never
     * null. For example, a QUESTION attachment with no title whose parent story title reads "Which
     * one?" returns "Which one?"; the same attachment without the style returns "".
     */
    protected String getAttachmentText(GraphQLStoryAttachment attachment) {
        return (attachment.getTitle() != null) ? attachment.getTitle() : (
                attachmentStyleUtil.hasStyle(attachment, GraphQLStoryAttachmentStyle.QUESTION)
                        && attachment.getParentStory() instanceof GraphQLStory &&
                        attachment.getParentStory().getTitle() != null &&
                        attachment.getParentStory().getTitle().getText() != null ?
                        attachment.getParentStory().getTitle().getText() : "");
    }

    /**
     * Unlike getAttachmentText this can return null. A missing description, or a description with
     * null text, falls back to the first subattachment's title only for QUESTION attachments that
     * have subattachments, and that title may itself be null.
     */
    protected String getAttachmentCaption(GraphQLStoryAttachment attachment) {
        String caption = (attachment.getDescription() != null) ? attachment.getDescription().getText() : null;

        if (caption == null && attachmentStyleUtil.hasStyle(attachment, GraphQLStoryAttachmentStyle.QUESTION) && attachment.hasSubattachments()) {
            caption = attachment.getSubattachments().get(0).getTitle();
        }

        return caption;
    }

    /**
     * With a parent story, the root view is tagged with an OutboundClickedEvent holding the story
     * id and its parent story id (null when there is none). Without one, the tag is cleared so an
     * event from an earlier bind is not left on the view. The renderer binds the view in both
     * cases.
     */
    protected void setOutboundClickEvent(GraphQLStoryAttachment attachment) {
        GraphQLStory story = attachment.getParentStory();
        if (story != null) {
            getRootAttachmentView().setTag(
                    R.id.feed_event,
                    new StoryEvents.OutboundClickedEvent(
                            story.getId(),
                            story.getParentStory() != null ? story.getParentStory().getId() : null)
            );
        } else {
            getRootAttachmentView().setTag(R.id.feed_event, null);
        }
        feedUnitRenderer.bindAttachmentView(getRootAttachmentView(), attachment);
    }

    /**
     * Does nothing when the attachment or its parent story is missing. The parent story id is null
     * when the story has no parent story.
     */
    protected void notifyPhotoClicked(GraphQLStoryAttachment attachment) {
        if (attachment != null && attachment.getParentStory() != null) {
            GraphQLStory story = attachment.getParentStory();
            eventBus.post(
                    new StoryEvents.PhotoClickedEvent(
                            story.getId(),
                            story.getParentStory() != null ? story.getParentStory().getId() : null
                    )
            );
        }
    }

    /**
     * Same guards and id choice as notifyPhotoClicked, but posts a VideoClickedEvent.
     */
    protected void notifyVideoClicked(GraphQLStoryAttachment attachment) {
        if (attachment != null && attachment.getParentStory() != null) {
            GraphQLStory story = attachment.getParentStory();
            eventBus.post(
                    new StoryEvents.VideoClickedEvent(
                            story.getId(),
                            story.getParentStory() != null ? story.getParentStory().getId() : null
                    )
            );
        }
    }

    /**
     * The root is the first child; getChildAt yields null when the layout has no children yet.
     */
    protected View getRootAttachmentView() {
        return getChildAt(0);
    }

    private static <T extends View> void injectFromView(Class<T> clazz, T view) {
        injectFromContext(clazz, view, view.getContext());
    }

    /**
     * Resolves every helper from the injector for the given Context and passes them to
     * injectDependencies in its parameter order; the renderer comes from DefaultFeedUnitRenderer
     * and the style util from the ForNewsfeed provider.
     */
    private static void injectFromContext(Class clazz, Object inst, Context context) {
        FbInjector injector = FbInjector.get(context);
        StoryAttachmentView storyAttachmentView = (StoryAttachmentView) inst;
        storyAttachmentView.injectDependencies(
                (IFeedUnitRenderer)DefaultFeedUnitRenderer.getInstance(injector),
                CommonEventsBuilder.getInstance(injector),
                NewsFeedAnalyticsEventBuilder.getInstance(injector),
                FeedRenderUtils.getInstance(injector),
                AttachmentStyleUtil_ForNewsfeedMethodAutoProvider.getInstance(injector),
                FeedStoryUtil.getInstance(injector),
                FeedEventBus.getInstance(injector),
                RecyclableViewPoolManager.getInstance(injector));
    }
}
