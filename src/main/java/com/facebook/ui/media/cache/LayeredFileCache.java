/*
 * Combines two file caches so that reads fall through from the first to the second and writes go
 * only to the first. A hit found only in the second is returned at once and copied into the first
 * later on the executor, so later reads of that key can be served by the first. Presence checks,
 * probes, clears, trims, syndicator registration and stats go to both caches, the first before the
 * second.
 */
package com.facebook.ui.media.cache;

import com.facebook.analytics.logger.HoneyClientEvent;
import com.facebook.cache.CacheSyndicator;
import com.facebook.common.binaryresource.BinaryResource;
import com.facebook.common.errorreporting.FbErrorReporter;
import com.google.common.io.ByteStreams;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.ExecutorService;

import javax.annotation.Nullable;

/**
 * Two file caches in layers: the first is read first and takes every write; the second is read
 * when the first misses, and an entry found only there is copied into the first on the executor.
 */
public class LayeredFileCache<KeyT extends MediaCacheKey> implements FileCache<KeyT> {
  private static final String TAG = "LayeredFileCache";

  private final FileCache<KeyT> firstCache;
  private final FileCache<KeyT> secondCache;
  private final ExecutorService executorService;
  private final FbErrorReporter errorReporter;

  public LayeredFileCache(
      FileCache<KeyT> firstCache,
      FileCache<KeyT> secondCache,
      ExecutorService executorService,
      FbErrorReporter errorReporter) {
    this.firstCache = firstCache;
    this.secondCache = secondCache;
    this.executorService = executorService;
    this.errorReporter = errorReporter;
  }

  @Override
  public boolean isEnabled() {
    return firstCache.isEnabled() || secondCache.isEnabled();
  }

  @Nullable
  @Override
  public BinaryResource getResource(final KeyT key) {
    BinaryResource result = firstCache.getResource(key);
    if (result != null) {
      return result;
    }
    final BinaryResource second = secondCache.getResource(key);
    // The copy is queued only when the first cache can take it; the second layer's resource is
    // returned either way, so the caller never waits on the copy.
    if (second != null && firstCache.isEnabled()) {
      executorService.execute(new Runnable() {
        @Override
        public void run() {
          copyToFirst(key, second);
        }
      });
    }
    return second;
  }

  /**
   * Runs on the executor, so a RuntimeException from insert or the callback is soft-reported here
   * instead of being thrown to no one.
   */
  private void copyToFirst(KeyT key, final BinaryResource resource) {
    try {
      firstCache.insert(key, new WriterCallback() {
        @Override
        public void write(OutputStream os) throws IOException {
          InputStream is = resource.openStream();
          try {
            ByteStreams.copy(is, os);
          } finally {
            // Closing in finally frees the stream even when the copy fails partway through.
            is.close();
          }
        }
      });
    } catch (RuntimeException e) {
      errorReporter.softReport(TAG, "Copying a cache entry to the first layer failed", e);
    }
  }

  @Override
  public boolean hasKey(KeyT key) {
    // Short-circuits, so the second cache is asked only when the first has no entry.
    return firstCache.hasKey(key) || secondCache.hasKey(key);
  }

  @Override
  public boolean probe(KeyT key) {
    // Short-circuits: when the first cache has the key, the second is not probed, so its entry is
    // not marked as used.
    return firstCache.probe(key) || secondCache.probe(key);
  }

  @Override
  public BinaryResource insert(KeyT key, WriterCallback writerCallback) {
    // New entries go to the first layer only.
    return firstCache.insert(key, writerCallback);
  }

  @Override
  public void clearAll() {
    firstCache.clearAll();
    secondCache.clearAll();
  }

  @Override
  public void trim() {
    firstCache.trim();
    secondCache.trim();
  }

  @Override
  public void registerSyndicator(CacheSyndicator cacheSyndicator) {
    firstCache.registerSyndicator(cacheSyndicator);
    secondCache.registerSyndicator(cacheSyndicator);
  }

  @Override
  public void logStats(String prefix, HoneyClientEvent dataEvent) {
    // The suffixes keep the two layers' figures apart within one event; for example, prefix "img"
    // gives "img_first" and "img_second".
    firstCache.logStats(prefix + "_first", dataEvent);
    secondCache.logStats(prefix + "_second", dataEvent);
  }
}
