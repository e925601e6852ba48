package com.facebook.search.filters.needle;

/**
 * Provides a way of showing popover fragment implementations.
 */
public interface InlineFilterWithPlaceholderController$PopoverFragmentDisplayer {
  /**
   * NeedleSearchFilterController shows the fragment through its own FragmentManager.
   */
  void showPopover(FilterPopoverFragment popoverFragment);
}
