package com.facebook.feed.ui;

/**
 * Interface for listeners who want to know when a section is changed.
 */
public interface AnimatedGapSectionChangedListener {
  /**
   * Called with no arguments, so listeners must look up the new section themselves.
   */
  void onSectionChanged();
}
