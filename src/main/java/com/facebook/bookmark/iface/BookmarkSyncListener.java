package com.facebook.bookmark.iface;

/**
 * Hears that the bookmarks are to be brought up to date with the server (SavedEventHandler tells
 * its listeners once, after the first save).
 */
public interface BookmarkSyncListener {
  void onBookmarkSync();
}
