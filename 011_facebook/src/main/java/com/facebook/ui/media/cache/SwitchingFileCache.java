/*
 * Presents an internal and an external file cache as one cache that prefers the external side.
 * Reads and probes try external first and fall back to internal, writes go to external only while
 * it is enabled, and maintenance calls reach both. A lazily built process-wide instance wraps the
 * image caches that the injector binds under the two annotations.
 */
package com.facebook.ui.media.cache;

import com.facebook.analytics.logger.HoneyClientEvent;
import com.facebook.cache.CacheSyndicator;
import com.facebook.common.binaryresource.BinaryResource;
import com.facebook.inject.InjectorLike;

public class SwitchingFileCache<KeyT extends MediaCacheKey> implements FileCache<KeyT> {
  private FileCache<KeyT> internalCache;
  private FileCache<KeyT> externalCache;

  private static SwitchingFileCache instance;

  public SwitchingFileCache(FileCache<KeyT> internal, FileCache<KeyT> external) {
    internalCache = internal;
    externalCache = external;
  }

  /**
   * The main image file cache of the process: the internal image file cache and the external
   * one.
   */
  public static synchronized SwitchingFileCache getInstance(InjectorLike injector) {
    // Only the first call's injector is used, and later calls get the same object whatever they
    // pass; synchronization keeps concurrent first calls from building two.
    if (instance == null) {
      instance = new SwitchingFileCache(
          injector.getInstanceWithAnnotation(FileCache.class, ImageInternalFileCache.class),
          injector.getInstanceWithAnnotation(FileCache.class, ImageExternalFileCache.class));
    }
    return instance;
  }

  @Override
  public boolean isEnabled() {
    return externalCache.isEnabled() || internalCache.isEnabled();
  }

  @Override
  public BinaryResource getResource(KeyT key) {
    BinaryResource result = externalCache.getResource(key);
    // The internal cache is consulted only when the external one returns null.
    return ((result == null) ? internalCache.getResource(key) : result);
  }

  @Override
  public boolean hasKey(KeyT key) {
    return externalCache.hasKey(key) || internalCache.hasKey(key);
  }

  @Override
  public boolean probe(KeyT key) {
    return externalCache.probe(key) || internalCache.probe(key);
  }

  @Override
  public BinaryResource insert(KeyT key, WriterCallback writerCallback) {
    // A write goes to one cache, chosen by whether external is enabled, while reads check both. So
    // entries written internally while external was off can still be found.
    return externalCache.isEnabled()
        ? externalCache.insert(key, writerCallback)
        : internalCache.insert(key, writerCallback);
  }

  @Override
  public void clearAll() {
    externalCache.clearAll();
    internalCache.clearAll();
  }

  @Override
  public void trim() {
    externalCache.trim();
    internalCache.trim();
  }

  @Override
  public void registerSyndicator(CacheSyndicator cacheSyndicator) {
    externalCache.registerSyndicator(cacheSyndicator);
    internalCache.registerSyndicator(cacheSyndicator);
  }

  @Override
  public void logStats(String prefix, HoneyClientEvent dataEvent) {
    // Suffixes keep the two caches' stats apart in the same event; for example, prefix "img" logs
    // as "img_int" and "img_ext".
    internalCache.logStats(prefix + "_int", dataEvent);
    externalCache.logStats(prefix + "_ext", dataEvent);
  }
}
