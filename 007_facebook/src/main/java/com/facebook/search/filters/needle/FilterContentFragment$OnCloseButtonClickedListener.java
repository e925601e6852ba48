package com.facebook.search.filters.needle;

/**
 * Interface to get called when the close button is clicked
 */
public interface FilterContentFragment$OnCloseButtonClickedListener {
  /**
   * Called from FilterContentFragment on every click of its close button.
   */
  void onCloseButtonClicked();
}
