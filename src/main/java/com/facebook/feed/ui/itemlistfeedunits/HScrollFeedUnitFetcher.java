package com.facebook.feed.ui.itemlistfeedunits;

/**
 * Fetches more items for a horizontally scrolling feed unit while the user pages through it.
 */
public abstract class HScrollFeedUnitFetcher<T> {
  /**
   * Whether showing the item at {@code index} should start a fetch of the next page.
   */
  public abstract boolean shouldFetchMore(T feedUnit, int index);

  /**
   * Whether the unit may still get more items.
   */
  public abstract boolean hasMoreItems(T feedUnit);

  /**
   * Fetches the next page of items and adds them to the unit.
   */
  public abstract void fetchMoreItems(T feedUnit);
}
