/*
 * Base for feed attachment views. Each constructor stores the context, applies the default shadow
 * size, then pulls shared feed services from the context's FbInjector through
 * injectViewDependencies. A caller then invokes bind, which keeps the StoryRenderContext and hands
 * the attachment to the subclass's bindAttachmentData. Subclasses use the helpers here to derive
 * title and text, to wire the root view's click handler and outbound-click tag, and to post photo
 * or video click events to the feed event bus. The root view is the first child, sizing helpers
 * scale against shadowSizePx, and a flag tracks whether the view is attached to a window.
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

/**
 * Base class for story attachment views. This is responsible for binding the attachment data
 * to the views and handling clicks on the attachment.
 */
public abstract class StoryAttachmentView extends CustomLinearLayout implements RecyclableView {
  protected FeedRenderUtils feedRenderUtils;
  protected IFeedUnitRenderer feedUnitRenderer;
  protected CommonEventsBuilder commonEventsBuilder;
  protected NewsFeedAnalyticsEventBuilder newsFeedAnalyticsEventBuilder;
  protected AttachmentStyleUtil attachmentStyleUtil;
  protected FeedStoryUtil feedStoryUtil;
  protected FeedEventBus feedEventBus;
  protected RecyclableViewPoolManager recyclableViewPoolManager;
  /**
   * Set by bind before bindAttachmentData runs, so subclasses can read it while binding and in
   * later logging; null until the first bind.
   */
  protected StoryRenderContext storyRenderContext;
  protected Context context;
  /**
   * Pixel value read from a dimension resource and passed to FeedRenderUtils with every scale and
   * size call.
   */
  protected int shadowSizePx;
  /**
   * True between onAttachedToWindow and onDetachedFromWindow, unless changed through the public
   * setter.
   */
  private boolean hasBeenAttached = false;

  public StoryAttachmentView(Context context) {
    super(context);
    initialize(context);
  }

  public StoryAttachmentView(Context context, AttributeSet attrs) {
    super(context, attrs);
    initialize(context);
  }

  /*********************************************************************************
   * Initialization and configuration (called automatically)
   */

  /**
   * Fetch dependencies and apply defaults.
   */
  private void initialize(Context context) {
    // Assigned first because applyDefaults reads resources through this context.
    this.context = context;
    // Runs from the constructor before injection, so an override may use context but not injected
    // fields, and a subclass's own field initializers have not run yet at this point.
    applyDefaults();
    // Injects only this class's dependencies; a subclass injects its own afterwards.
    injectSelf(StoryAttachmentView.class, this);
  }

  /**
   * Apply default configuration options.
   */
  protected void applyDefaults() {
    setShadowSizePx(R.dimen.feed_story_bg_shadow_size);
  }

  /**
   * Set the shadow size from a resource ID.
   */
  protected void setShadowSizePx(int dimenResId) {
    // getDimensionPixelSize converts the dimension to a whole pixel count, which is why the stored
    // value is an int.
    this.shadowSizePx = context.getResources().getDimensionPixelSize(dimenResId);
  }

  /**
   * Wrapper around FeedRenderUtils size scaling for subclasses of StoryAttachmentView
   */
  protected int getScaledSize(int pixels) {
    // Needs feedRenderUtils, so it works only after construction has finished injecting.
    return feedRenderUtils.getScaledSize(context, pixels, shadowSizePx);
  }

  /**
   * Called by the injector to inject view members.
   */
  @Inject
  public final void injectViewDependencies(
      IFeedUnitRenderer feedUnitRenderer,
      CommonEventsBuilder commonEventsBuilder,
      NewsFeedAnalyticsEventBuilder newsFeedAnalyticsEventBuilder,
      FeedRenderUtils feedRenderUtils,
      @ForNewsfeed AttachmentStyleUtil attachmentStyleUtil,
      FeedStoryUtil feedStoryUtil,
      FeedEventBus feedEventBus,
      RecyclableViewPoolManager recyclableViewPoolManager) {
    this.feedUnitRenderer = feedUnitRenderer;
    this.commonEventsBuilder = commonEventsBuilder;
    this.newsFeedAnalyticsEventBuilder = newsFeedAnalyticsEventBuilder;
    this.feedRenderUtils = feedRenderUtils;
    this.attachmentStyleUtil = attachmentStyleUtil;
    this.feedStoryUtil = feedStoryUtil;
    this.feedEventBus = feedEventBus;
    this.recyclableViewPoolManager = recyclableViewPoolManager;
  }

  /**
   * Prepare the story attachment view with its data.
   */
  public final void bind(
      GraphQLStoryAttachment attachment,
      StoryRenderContext storyRenderContext) {
    // Stored before delegating so the subclass binding and any later click or swipe logging see
    // this render context.
    this.storyRenderContext = storyRenderContext;
    bindAttachmentData(attachment);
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

  public boolean getHasBeenAttached() {
    return hasBeenAttached;
  }

  /*********************************************************************************
   * Rendering
   */

  /**
   * Do whatever is necessary for this particular type of StoryAttachmentView
   * to render its content appropriately.
   */
  protected abstract void bindAttachmentData(GraphQLStoryAttachment attachment);

  /**
   * Apply the given size to the root of the attachment.
   */
  public void applyRootSize(int pixels) {
    // Sizes whatever getRootAttachmentView returns, so the layout must already have a first child.
    feedRenderUtils.applySize(context, getRootAttachmentView(), pixels, shadowSizePx);
  }

  /*********************************************************************************
   * Utils
   */

  protected String getAttachmentTitle(GraphQLStoryAttachment attachment) {
    // Lookup order is the attachment's own title, then for QUESTION-style attachments wrapping a
    // story the question text, else an empty string; for example, a question with a null title and
    // question text "Which?" yields "Which?".
    if (attachment.title != null) {
      return attachment.title;
    } else if (
        attachmentStyleUtil.hasStyle(attachment, GraphQLStoryAttachmentStyle.QUESTION) &&
        attachment.attachedObject instanceof GraphQLStory) {
      // questions use the question text of the attached story
      GraphQLStory object = (GraphQLStory)attachment.attachedObject;
      if (object.getQuestion() != null && object.getQuestion().text != null) {
        return object.getQuestion().text;
      }
    }
    return "";
  }

  protected String getAttachmentText(GraphQLStoryAttachment attachment) {
    // Unlike getAttachmentTitle this returns null when there is no description text and the
    // question fallback does not apply.
    String description = null;
    if (attachment.getDescription() != null) {
      description = attachment.getDescription().text;
    }

    if (description == null &&
        attachmentStyleUtil.hasStyle(attachment, GraphQLStoryAttachmentStyle.QUESTION) &&
        attachment.hasSubattachments()) {
      // for questions with no description, use the first subattachment's title
      description = attachment.subattachments.get(0).title;
    }
    return description;
  }

  /**
   * Adds click handling to the attachment collection root. Takes the attachment to fetch the click
   * handler and associate analytics data.
   */
  protected void bindAttachmentView(final GraphQLStoryAttachment attachment) {
    GraphQLStory story = attachment.getParentStory();

    // With a parent story the root view is tagged with an outbound click event holding the story
    // id and, when the story wraps another, the inner story's id; without one the tag is cleared
    // so a reused view keeps no event from an earlier bind.
    if (story != null) {
      String storyId = story.getId();
      String profileId = null;

      if (story.getAttachedStory() != null) {
        profileId = story.getAttachedStory().getId();
      }

      // handle logging clicks on the attachment as a whole
      getRootAttachmentView().setTag(R.id.feed_event,
          new StoryEvents.OutboundClickedEvent(storyId, profileId));
    } else {
      getRootAttachmentView().setTag(R.id.feed_event, null);
    }

    // The click handler is set in both cases, on the same root view that carries the tag.
    feedUnitRenderer.setAttachmentClickHandler(getRootAttachmentView(), attachment);
  }

  protected void logPhotoClick(GraphQLStoryAttachment attachment) {
    // Nothing is posted when the attachment or its parent story is missing; logVideoClick follows
    // the same rule.
    if (attachment != null && attachment.getParentStory() != null) {
      GraphQLStory story = attachment.getParentStory();
      feedEventBus.post(new StoryEvents.PhotoClickedEvent(
          story.getId(),
          story.getAttachedStory() != null ? story.getAttachedStory().getId() : null));
    }
  }

  protected void logVideoClick(GraphQLStoryAttachment attachment) {
    if (attachment != null && attachment.getParentStory() != null) {
      GraphQLStory story = attachment.getParentStory();
      feedEventBus.post(new StoryEvents.VideoClickedEvent(
          story.getId(),
          story.getAttachedStory() != null ? story.getAttachedStory().getId() : null));
    }
  }

  protected View getRootAttachmentView() {
    // getChildAt returns null when the view has no children, so callers depend on the layout
    // having been inflated.
    return getChildAt(0);
  }

  /*********************************************************************************
   * DI
   */
  private static <T extends View> void injectSelf(Class<T> clazz, T instance) {
    injectFromContext(clazz, instance, instance.getContext());
  }

  private static void injectFromContext(Class clazz, Object instance, Context context) {
    // Each dependency is resolved from the injector bound to this view's context, and the casts
    // match the parameter order of injectViewDependencies.
    FbInjector injector = FbInjector.get(context);
    StoryAttachmentView self = (StoryAttachmentView) instance;
    self.injectViewDependencies(
        (IFeedUnitRenderer) DefaultFeedUnitRenderer.getInstance(injector),
        (CommonEventsBuilder) CommonEventsBuilder.getInstance(injector),
        (NewsFeedAnalyticsEventBuilder) NewsFeedAnalyticsEventBuilder.getInstance(injector),
        (FeedRenderUtils) FeedRenderUtils.getInstance(injector),
        (AttachmentStyleUtil) AttachmentStyleUtil_ForNewsfeedMethodAutoProvider.getInstance(injector),
        (FeedStoryUtil) FeedStoryUtil.getInstance(injector),
        (FeedEventBus) FeedEventBus.getInstance(injector),
        (RecyclableViewPoolManager) RecyclableViewPoolManager.getInstance(injector));
  }
}
