package com.facebook.feed.video.util;

/**
 * Told once VideoLocalPathUpdater has pointed the videos at their downloaded files.
 */
public interface VideoLocalPathUpdateListener {
  void onLocalPathsUpdated();
}
