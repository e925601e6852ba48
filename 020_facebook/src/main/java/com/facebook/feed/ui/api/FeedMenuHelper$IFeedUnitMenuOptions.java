package com.facebook.feed.ui.api;

import android.view.View;

import com.facebook.fbui.popover.PopoverMenu;
import com.facebook.graphql.model.FeedUnit;

public interface FeedMenuHelper$IFeedUnitMenuOptions {

  /**
   * Return true if any of the options are enabled that should be displayed.
   */
  boolean isMenuOptionEnabled(FeedUnit rootUnit, IFeedUnitView rootView);

  /**
   * Adds rootUnit's options to menu; rootView here is a plain View, unlike the IFeedUnitView taken
   * by isMenuOptionEnabled.
   */
  public void prepareMenu(
      PopoverMenu menu,
      FeedUnit rootUnit,
      View rootView);
}
