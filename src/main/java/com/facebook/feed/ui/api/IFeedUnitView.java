package com.facebook.feed.ui.api;

import android.view.View;

import com.facebook.graphql.model.FeedUnit;

/**
 * A view that shows a whole feed unit and has a menu button for it.
 */
public interface IFeedUnitView {

  /**
   * The view the unit's menu is anchored to and opened from.
   */
  View getMenuButton(FeedUnit feedUnit);
}
