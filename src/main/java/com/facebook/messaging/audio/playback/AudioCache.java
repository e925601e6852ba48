package com.facebook.messaging.audio.playback;

import com.facebook.analytics.cache.CacheTracker;
import com.facebook.analytics.webrequest.WebRequestCounters;
import com.facebook.cache.CacheSyndicator;
import com.facebook.common.errorreporting.FbErrorReporter;
import com.facebook.common.memory.MemoryManager;
import com.facebook.common.time.Clock;
import com.facebook.ui.media.cache.BaseObjectEncoder;
import com.facebook.ui.media.cache.CacheEventLogger;
import com.facebook.ui.media.cache.FileCache;
import com.facebook.ui.media.cache.MediaCache;
import com.facebook.ui.media.cache.MediaCacheParams;

import java.io.IOException;
import java.io.OutputStream;

/**
 * The clips of audio messages, by uri, as the bytes of their files. The clips live in the audio
 * file cache; memory keeps them only when the params allow entries there.
 */
public class AudioCache extends MediaCache<AudioCacheKey, byte[]> {
  /** The memory given to clips when they are kept in memory. */
  static final int MEMORY_BYTES = 1024 * 1024;
  static final int MEMORY_ENTRIES = 10;

  public AudioCache(
      Clock clock,
      CacheTracker.Factory cacheTrackerFactory,
      WebRequestCounters webRequestCounters,
      FbErrorReporter errorReporter,
      MemoryManager memoryManager,
      CacheSyndicator cacheSyndicator,
      FileCache<AudioCacheKey> fileCache,
      MediaCacheParams params,
      CacheEventLogger cacheEventLogger) {
    super(clock, cacheTrackerFactory, webRequestCounters, errorReporter, params, memoryManager,
        fileCache, new AudioEncoder(), cacheEventLogger);
    fileCache.registerSyndicator(cacheSyndicator);
  }

  /**
   * Params of an audio cache named by the tags; clips are held in memory too only when
   * keepInMemory is set, otherwise they are read from the file cache each time.
   */
  public static MediaCacheParams createMediaCacheParams(
      String typeTag, String contextTag, boolean keepInMemory) {
    return new MediaCacheParams()
        .setTypeTag(typeTag)
        .setContextTag(contextTag)
        .setEnabled(true)
        .setMaxStorageSize(keepInMemory ? MEMORY_BYTES : 0)
        .setMaxEvictQueueSize(0)
        .setMaxStorageEntries(keepInMemory ? MEMORY_ENTRIES : 0)
        .setMaxEvictQueueEntries(0);
  }

  @Override
  protected boolean isUsable(byte[] value) {
    return value != null;
  }

  @Override
  protected int getSize(byte[] value) {
    return value.length;
  }

  private static class AudioEncoder extends BaseObjectEncoder<AudioCacheKey, byte[]> {
    @Override
    public byte[] decodeBytes(AudioCacheKey key, byte[] data) {
      return data;
    }

    @Override
    public void writeImage(AudioCacheKey key, byte[] value, OutputStream outputStream)
        throws IOException {
      outputStream.write(value);
    }
  }
}
