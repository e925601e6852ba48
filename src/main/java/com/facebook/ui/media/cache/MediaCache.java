package com.facebook.ui.media.cache;

import com.facebook.analytics.cache.CacheTracker;
import com.facebook.analytics.webrequest.WebRequestCounters;
import com.facebook.common.binaryresource.BinaryResource;
import com.facebook.common.errorreporting.FbErrorReporter;
import com.facebook.common.memory.MemoryTrimType;
import com.facebook.common.memory.MemoryTrimmable;
import com.facebook.common.memory.MemoryTrimmableRegistry;
import com.facebook.common.time.Clock;

import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.annotation.Nullable;
import javax.annotation.concurrent.ThreadSafe;

/**
 * A two-level cache of media: recently used values in memory (least recently used dropped first,
 * within the byte and entry limits of the params) over a file cache on disk that keeps them in
 * their stored form, written and read back by the encoder.
 */
@ThreadSafe
public abstract class MediaCache<KeyT extends MediaCacheKey, ValueT> implements MemoryTrimmable {
  private final Clock mClock;
  private final CacheTracker mCacheTracker;
  private final WebRequestCounters mWebRequestCounters;
  private final FbErrorReporter mErrorReporter;
  private final MediaCacheParams mParams;
  private final FileCache<KeyT> mFileCache;
  private final ObjectEncoder<KeyT, ValueT> mObjectEncoder;
  private final CacheEventLogger mCacheEventLogger;

  private final LinkedHashMap<KeyT, ValueT> mMemoryCache = new LinkedHashMap<>(16, 0.75f, true);
  private long mMemoryBytes;
  /** Keys served from memory since the last touchPendingKeys. */
  private final Set<KeyT> mPendingTouchKeys = new HashSet<>();

  public MediaCache(
      Clock clock,
      CacheTracker.Factory cacheTrackerFactory,
      WebRequestCounters webRequestCounters,
      FbErrorReporter errorReporter,
      MediaCacheParams params,
      @Nullable MemoryTrimmableRegistry trimmableRegistry,
      FileCache<KeyT> fileCache,
      ObjectEncoder<KeyT, ValueT> objectEncoder,
      CacheEventLogger cacheEventLogger) {
    mClock = clock;
    mCacheTracker = cacheTrackerFactory.create(params.getContextTag());
    mWebRequestCounters = webRequestCounters;
    mErrorReporter = errorReporter;
    mParams = params;
    mFileCache = fileCache;
    mObjectEncoder = objectEncoder;
    mCacheEventLogger = cacheEventLogger;
    if (trimmableRegistry != null) {
      trimmableRegistry.register(this);
    }
  }

  /** Whether a value held in memory can still be handed out. */
  protected abstract boolean isUsable(ValueT value);

  /** The bytes a value takes in memory. */
  protected abstract int getSize(ValueT value);

  public MediaCacheParams getParams() {
    return mParams;
  }

  /** The value of the key from memory, else from disk (then kept in memory); null if neither. */
  @Nullable
  public ValueT get(KeyT key) {
    ValueT value = getFromMemory(key);
    if (value == null) {
      value = getFromDisk(key);
    }
    return value;
  }

  /** The value of the key held in memory; null when there is none or it is no longer usable. */
  @Nullable
  public synchronized ValueT getFromMemory(KeyT key) {
    ValueT value = mMemoryCache.get(key);
    if (value != null && !isUsable(value)) {
      removeFromMemory(key);
      value = null;
    }
    if (value != null) {
      mCacheTracker.onHit();
      mPendingTouchKeys.add(key);
    } else {
      mCacheTracker.onMiss();
    }
    return value;
  }

  /** Reads the value of the key from the file cache and keeps it in memory; null if not there. */
  @Nullable
  public ValueT getFromDisk(KeyT key) {
    if (!mParams.getEnabled() || !mFileCache.isEnabled()) {
      return null;
    }
    BinaryResource resource = mFileCache.getResource(key);
    if (resource == null) {
      return null;
    }
    try {
      ValueT value = mObjectEncoder.encode(key, resource);
      if (value != null) {
        putInMemory(key, value);
      }
      return value;
    } catch (IOException e) {
      mCacheEventLogger.logCacheError(mParams.getTypeTag(), "read failed: " + key.getCacheKey(), e);
      return null;
    }
  }

  /** The stored bytes of the key in the file cache; null if not there. */
  @Nullable
  public BinaryResource getBinaryResource(KeyT key) {
    if (!mParams.getEnabled() || !mFileCache.isEnabled()) {
      return null;
    }
    return mFileCache.getResource(key);
  }

  /** Whether the key is in memory or on disk. */
  public boolean contains(KeyT key) {
    synchronized (this) {
      if (mMemoryCache.containsKey(key)) {
        return true;
      }
    }
    return mFileCache.isEnabled() && mFileCache.hasKey(key);
  }

  /** Keeps the value in memory and writes it to the file cache. */
  public void put(final KeyT key, final ValueT value) throws IOException {
    putInMemory(key, value);
    if (mParams.getEnabled() && mFileCache.isEnabled()) {
      mFileCache.insert(key, new WriterCallback() {
        @Override
        public void write(OutputStream os) throws IOException {
          mObjectEncoder.writeImage(key, value, os);
        }
      });
    }
  }

  /** Writes the value to the file cache only (the caller keeps it in memory if it wants). */
  public void putInDiskCache(final KeyT key, final ValueT value) throws IOException {
    if (mParams.getEnabled() && mFileCache.isEnabled()) {
      mFileCache.insert(key, new WriterCallback() {
        @Override
        public void write(OutputStream os) throws IOException {
          mObjectEncoder.writeImage(key, value, os);
        }
      });
    }
  }

  public synchronized void putInMemory(KeyT key, ValueT value) {
    removeFromMemory(key);
    mMemoryCache.put(key, value);
    mMemoryBytes += getSize(value);
    mCacheTracker.addEntries(1);
    mCacheTracker.addBytes(getSize(value));
    trimMemoryTo(mParams.getMaxStorageEntries(), mParams.getMaxStorageSize(),
        CacheTracker.EvictionReason.CACHE_FULL);
  }

  public synchronized void remove(KeyT key) {
    removeFromMemory(key);
  }

  /** Drops every value held in memory and every file of the file cache. */
  public void clearAll() {
    synchronized (this) {
      trimMemoryTo(0, 0, CacheTracker.EvictionReason.USER_FORCED);
    }
    mFileCache.clearAll();
  }

  @Override
  public synchronized void trim(MemoryTrimType trimType) {
    double keep = 1.0 - trimType.getSuggestedTrimRatio();
    trimMemoryTo((int) (mMemoryCache.size() * keep), (long) (mMemoryBytes * keep),
        CacheTracker.EvictionReason.CACHE_FULL);
  }

  /**
   * Marks the disk entries of the keys served from memory since the last call as just used, so
   * the file cache does not evict what is in use only because it is never read from disk.
   */
  public void touchPendingKeys() {
    List<KeyT> keys;
    synchronized (this) {
      keys = new ArrayList<>(mPendingTouchKeys);
      mPendingTouchKeys.clear();
    }
    touchInFileCache(keys);
  }

  /** Marks the disk entries of all the keys held in memory as just used. */
  public void touchKeysInDisk() {
    List<KeyT> keys;
    synchronized (this) {
      keys = new ArrayList<>(mMemoryCache.keySet());
      mPendingTouchKeys.clear();
    }
    touchInFileCache(keys);
  }

  private void touchInFileCache(List<KeyT> keys) {
    if (!mFileCache.isEnabled()) {
      return;
    }
    for (KeyT key : keys) {
      mFileCache.probe(key);
    }
  }

  private void removeFromMemory(KeyT key) {
    mPendingTouchKeys.remove(key);
    ValueT old = mMemoryCache.remove(key);
    if (old != null) {
      mMemoryBytes -= getSize(old);
      mCacheTracker.addEntries(-1);
      mCacheTracker.addBytes(-getSize(old));
    }
  }

  private void trimMemoryTo(int maxEntries, long maxBytes, CacheTracker.EvictionReason reason) {
    long removedEntries = 0;
    long removedBytes = 0;
    Iterator<Map.Entry<KeyT, ValueT>> it = mMemoryCache.entrySet().iterator();
    while (it.hasNext() && (mMemoryCache.size() > maxEntries || mMemoryBytes > maxBytes)) {
      ValueT value = it.next().getValue();
      it.remove();
      int size = getSize(value);
      mMemoryBytes -= size;
      removedEntries++;
      removedBytes += size;
    }
    if (removedEntries > 0) {
      mCacheTracker.addEntries(-removedEntries);
      mCacheTracker.addBytes(-removedBytes);
      mCacheTracker.onEviction(reason, removedEntries, removedBytes);
    }
  }
}
