package com.facebook.feed.ui;

import com.facebook.feed.ui.api.FeedMenuHelper$IFeedUnitMenuOptions;

/**
 * The menu options of one kind of unit, made by and acting through the surface's menu helper.
 */
public abstract class BaseFeedStoryMenuHelper$BaseFeedStoryMenuOptions
    implements FeedMenuHelper$IFeedUnitMenuOptions {

  protected final BaseFeedStoryMenuHelper menuHelper;

  protected BaseFeedStoryMenuHelper$BaseFeedStoryMenuOptions(BaseFeedStoryMenuHelper menuHelper) {
    this.menuHelper = menuHelper;
  }
}
