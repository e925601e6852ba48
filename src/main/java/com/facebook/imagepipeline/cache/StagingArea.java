package com.facebook.imagepipeline.cache;

import com.facebook.cache.CacheKey;
import com.facebook.imagepipeline.common.CloseableReference;
import com.facebook.imagepipeline.common.PooledByteBuffer;
import com.facebook.inject.InjectorLike;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nullable;

/**
 * The encoded images that are being written to the disk cache, so reads made before a write
 * ends still find them. The area holds its own reference to each buffer.
 */
public class StagingArea {
  private final Map<CacheKey, CloseableReference<PooledByteBuffer>> staged =
      new HashMap<CacheKey, CloseableReference<PooledByteBuffer>>();

  /** Unscoped: each disk cache gets its own staging area. */
  public static StagingArea getInstance(InjectorLike injector) {
    return new StagingArea();
  }

  /** Stages the buffer under the key, replacing (and releasing) what was staged there. */
  public synchronized void put(CacheKey key, CloseableReference<PooledByteBuffer> buffer) {
    CloseableReference<PooledByteBuffer> old = staged.put(key, buffer.cloneReference());
    CloseableReference.closeSafely(old);
  }

  /** A new reference to the buffer staged under the key; null when there is none. */
  @Nullable
  public synchronized CloseableReference<PooledByteBuffer> get(CacheKey key) {
    CloseableReference<PooledByteBuffer> buffer = staged.get(key);
    if (buffer == null || !buffer.isValid()) {
      return null;
    }
    return buffer.cloneReference();
  }

  /**
   * Unstages the key if it still holds the given buffer (a later put stays); returns whether it
   * did.
   */
  public synchronized boolean remove(CacheKey key, CloseableReference<PooledByteBuffer> buffer) {
    CloseableReference<PooledByteBuffer> current = staged.get(key);
    if (current == null || !CloseableReference.isSameUnderlying(current, buffer)) {
      return false;
    }
    staged.remove(key);
    current.close();
    return true;
  }

  /** Releases everything staged. */
  public synchronized void clearAll() {
    for (CloseableReference<PooledByteBuffer> buffer : staged.values()) {
      buffer.close();
    }
    staged.clear();
  }
}
