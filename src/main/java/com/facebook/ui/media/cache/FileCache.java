package com.facebook.ui.media.cache;

import com.facebook.analytics.logger.HoneyClientEvent;
import com.facebook.cache.CacheSyndicator;
import com.facebook.common.binaryresource.BinaryResource;

import javax.annotation.Nullable;

/**
 * A cache of media files on disk, keyed by media cache keys.
 */
public interface FileCache<KeyT extends MediaCacheKey> {
  /** Whether the cache can be used now (its storage is there). */
  boolean isEnabled();

  /** The cached file of the key; null when there is none. */
  @Nullable
  BinaryResource getResource(KeyT key);

  /** Whether the key has an entry; may read the disk. */
  boolean hasKey(KeyT key);

  /** Whether the key has an entry, marking it as just used so eviction keeps it longer. */
  boolean probe(KeyT key);

  /** Makes the key's entry from what the callback writes, and returns it. */
  BinaryResource insert(KeyT key, WriterCallback writerCallback);

  void clearAll();

  /** Drops entries until the cache is within its size limit. */
  void trim();

  void registerSyndicator(CacheSyndicator cacheSyndicator);

  /** Adds the cache's size and use figures to the event, their names starting with the prefix. */
  void logStats(String prefix, HoneyClientEvent dataEvent);
}
