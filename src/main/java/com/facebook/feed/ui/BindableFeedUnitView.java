package com.facebook.feed.ui;

import com.facebook.feed.renderer.FeedUnitViewStyle;
import com.facebook.feed.renderer.StoryRenderContext;

/**
 * A view that the feed unit renderer binds a unit of type T into.
 */
public interface BindableFeedUnitView<T> {

  /**
   * Shows the unit in this view. The flags say whether the menu button shows and whether the
   * unit is shown inline. True when the view was bound.
   */
  boolean bindFeedUnit(
      T feedUnit,
      FeedUnitViewStyle feedUnitViewStyle,
      boolean showMenuButton,
      boolean isInlineStyle,
      StoryRenderContext storyRenderContext);
}
