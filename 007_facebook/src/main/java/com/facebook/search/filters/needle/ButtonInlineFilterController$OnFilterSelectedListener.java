package com.facebook.search.filters.needle;

/**
 * Interface to be called when the filter of this controller is changed.
 */
public interface ButtonInlineFilterController$OnFilterSelectedListener {
  /**
   * Called only when a selection differs from the value already held in the controller's diff.
   */
  void onFilterChanged();
}
