package com.facebook.ui.media.cache;

import com.facebook.cache.BudgetedDiskCache;

import java.io.IOException;

import javax.annotation.Nullable;

/**
 * A disk cache of files stored in parts, kept within the size its policy allows by dropping the
 * least recently used files before a new one is started.
 */
public class PartialFileCache<KeyT extends MediaCacheKey> implements BudgetedDiskCache {
  private final PartialFileStorage<KeyT> storage;
  private final SizePolicy sizePolicy;

  public PartialFileCache(PartialFileStorage<KeyT> storage, SizePolicy sizePolicy) {
    this.storage = storage;
    this.sizePolicy = sizePolicy;
  }

  /** The file cached for the key, or null when there is none. */
  @Nullable
  public synchronized PartialFileStorage$PartialFile getFile(KeyT key) {
    return storage.getFile(key);
  }

  /** Starts an empty file of the given total length for the key, making room for it first. */
  public synchronized PartialFileStorage$PartialFile createFile(KeyT key, long length)
      throws IOException {
    evictToBudget();
    return storage.createFile(key, length);
  }

  @Override
  public synchronized void evictToBudget() {
    long size = storage.getSize();
    while (size > sizePolicy.getSizeLimit(size) && storage.removeLeastRecentlyUsed()) {
      size = storage.getSize();
    }
  }

  @Override
  public synchronized void clearAll() {
    storage.clearAll();
  }

  @Override
  public String getName() {
    return "partial_file_cache";
  }
}
