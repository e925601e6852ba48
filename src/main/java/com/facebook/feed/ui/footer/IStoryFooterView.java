package com.facebook.feed.ui.footer;

import com.facebook.feed.renderer.FeedUnitViewStyle;
import com.facebook.feed.renderer.StoryRenderContext;
import com.facebook.graphql.model.Feedbackable;

/**
 * A view that can stand at the foot of a story and show its feedback.
 */
public interface IStoryFooterView {
  void bind(Feedbackable feedbackable, FeedUnitViewStyle feedUnitViewStyle,
      StoryRenderContext storyRenderContext);
}
