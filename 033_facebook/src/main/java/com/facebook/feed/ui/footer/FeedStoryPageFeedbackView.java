package com.facebook.feed.ui.footer;

import android.content.Context;
import android.util.AttributeSet;

import com.facebook.analytics.tagging.AnalyticsTag;
import com.facebook.feed.renderer.FeedUnitViewStyle;
import com.facebook.feed.renderer.StoryRenderContext;
import com.facebook.feed.util.event.FeedEventBus;
import com.facebook.feed.util.event.UfiEvents;
import com.facebook.graphql.model.Feedbackable;
import com.facebook.graphql.model.GraphQLPage;
import com.facebook.graphql.model.GraphQLStory;
import com.facebook.graphql.model.GraphQLStoryActionLink;
import com.facebook.widget.RecyclableView;
import com.google.common.base.Preconditions;

/**
 * The page like button to display at the bottom of a feed story, bound to the
 * page of the story's action link.
 */
public class FeedStoryPageFeedbackView extends PageFeedbackView<GraphQLStory> implements IStoryFooterView, RecyclableView {

  private GraphQLStory feedStory;
  private boolean hasBeenAttached = false;
  private AnalyticsTag analyticsTag = AnalyticsTag.UNKNOWN;

  private final FeedEventBus eventBus = FeedEventBus.getInstance(getInjector());

  public FeedStoryPageFeedbackView(Context context) {
    this(context, null);
  }

  public FeedStoryPageFeedbackView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  protected void onLikeClicked() {
    // Uses the story from the most recent bind call. The feedback id in the event is null when the
    // story has no feedback.
    GraphQLStoryActionLink pageLikeActionLink = feedStory.getPrimaryActionLink();
    // Notify that the user has liked a page
    eventBus.post(new UfiEvents.PageLikeClickedEvent(
        feedStory.getId(),
        pageLikeActionLink.getPage().getId(),
        feedStory.getFeedback() != null ? feedStory.getFeedback().getId() : null, analyticsTag));

    // Rebinds the same page, passing true where bindStory passes false.
    bindPage(pageLikeActionLink.getPage(), true);
  }

  @Override
  public void bind(Feedbackable feedbackable, FeedUnitViewStyle feedUnitViewStyle, StoryRenderContext storyRenderContext) {
    // Binding anything other than a GraphQLStory throws IllegalArgumentException before any state
    // on this view changes.
    Preconditions.checkArgument(feedbackable instanceof GraphQLStory,
        "PageFeedbackView should only be bound to a FeedStory object");
    bindStory((GraphQLStory) feedbackable);
    analyticsTag = storyRenderContext.analyticModule;
  }
  
  private void bindStory(GraphQLStory feedStory) {
    this.feedStory = feedStory;
    GraphQLPage currentPage = feedStory.getPrimaryActionLink().getPage();
    // With no page on the action link, bindPage is not called and the view is hidden, so a
    // recycled view shows no page of the story it was bound to before.
    setVisibility(currentPage != null ? VISIBLE : GONE);
    if (currentPage != null) {
      bindPage(currentPage, false);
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

  /**
   * True between attach and detach to the window, false before the first attach and after detach.
   */
  public void setHasBeenAttached(boolean hasBeenAttached) {
    this.hasBeenAttached = hasBeenAttached;
  }

  public boolean isHasBeenAttached() {
    return hasBeenAttached;
  }

}
