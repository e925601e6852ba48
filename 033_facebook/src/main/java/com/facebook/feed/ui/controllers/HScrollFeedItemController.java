/*
 * Defines the defaults that horizontally scrolling feed item controllers inherit: two pages per
 * screen, full-width pages, and a pager margin derived from feed dimensions, while subclasses
 * supply the view type and react to item changes.
 */
package com.facebook.feed.ui.controllers;

import android.content.res.Resources;

import com.facebook.R;
import com.facebook.feed.ui.HScrollFeedItem$Position;
import com.facebook.ui.recyclablepager.ViewType;
import com.facebook.widget.CustomViewPager;

import java.util.List;

public abstract class HScrollFeedItemController<T> {
  public int getPagesPerScreen() {
    return 2;
  }
  public abstract ViewType getViewType();
  public abstract void onItemsChanged(List<T> items, CustomViewPager view);

  public void configurePager(CustomViewPager pager, Resources res) {
    // The negative margin pulls neighbouring pages together; for example, horizontal margins of 16
    // and a story margin of 12 give -(8 + 16 + 24) = -48 pixels.
    pager.setPageMargin(-1 * (res.getDimensionPixelSize(R.dimen.feed_attachment_horizontal_margins) / 2
          + res.getDimensionPixelSize(R.dimen.feed_attachment_horizontal_margins)
          + res.getDimensionPixelSize(R.dimen.feed_story_margin) * 2));
  }

  public float getPageWidthRatio(HScrollFeedItem$Position position) {
    return 1.0f;
  }


}
