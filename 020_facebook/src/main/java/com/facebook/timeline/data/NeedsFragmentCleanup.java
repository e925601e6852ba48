package com.facebook.timeline.data;

/**
 * Implemented by data sources that have fragments to clean up.
 */
public interface NeedsFragmentCleanup {
  /**
   * Releases the source's fragments; sources with none may leave it empty.
   */
  void cleanupFragments();
}
