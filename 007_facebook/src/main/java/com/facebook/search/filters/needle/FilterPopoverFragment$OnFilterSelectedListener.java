package com.facebook.search.filters.needle;

import com.facebook.search.model.FilterValue;

/**
 * Invoked by FilterPopoverFragment just before it dismisses itself.
 */
public interface FilterPopoverFragment$OnFilterSelectedListener {
  /**
   * Called when the filter value of the filter has changed.
   * @param selectedFilterValue the new filter value or null.
   */
  public void onFilterValueSelected(FilterValue selectedFilterValue);
}
