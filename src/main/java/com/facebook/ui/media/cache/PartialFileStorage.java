package com.facebook.ui.media.cache;

import java.io.IOException;

import javax.annotation.Nullable;

/**
 * Stores files, one a key, whose content arrives in parts (as the byte ranges of a video are
 * fetched), and gives the least recently used up when the store must shrink.
 */
public interface PartialFileStorage<KeyT extends MediaCacheKey> {
  /** The file stored for the key, or null when there is none. Counts as a use. */
  @Nullable
  PartialFileStorage$PartialFile getFile(KeyT key);

  /** Starts an empty file of the given total length for the key, replacing any stored one. */
  PartialFileStorage$PartialFile createFile(KeyT key, long length) throws IOException;

  /** Bytes stored, over all files. */
  long getSize();

  /** Drops the file used least recently; false when there is none. */
  boolean removeLeastRecentlyUsed();

  /** Drops every file. */
  void clearAll();
}
