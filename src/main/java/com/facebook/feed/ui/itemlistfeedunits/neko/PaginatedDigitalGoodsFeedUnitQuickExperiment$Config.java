package com.facebook.feed.ui.itemlistfeedunits.neko;

import javax.annotation.concurrent.Immutable;

/**
 * Paging of a digital goods unit: the next page is fetched when this many items are left off
 * screen, a page holds pageSize items, and the unit grows to at most maxItemCount items.
 */
@Immutable
public class PaginatedDigitalGoodsFeedUnitQuickExperiment$Config {
  private final int offscreenCountToStartFetching;
  private final int pageSize;
  private final int maxItemCount;

  PaginatedDigitalGoodsFeedUnitQuickExperiment$Config(
      int offscreenCountToStartFetching, int pageSize, int maxItemCount) {
    this.offscreenCountToStartFetching = offscreenCountToStartFetching;
    this.pageSize = pageSize;
    this.maxItemCount = maxItemCount;
  }

  public int getOffscreenCountToStartFetching() {
    return offscreenCountToStartFetching;
  }

  public int getPageSize() {
    return pageSize;
  }

  public int getMaxItemCount() {
    return maxItemCount;
  }
}
