package com.facebook.imagepipeline.common;

import com.facebook.common.memory.MemoryManager;
import com.facebook.debug.log.BLog;
import com.google.common.base.Preconditions;

import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Map;

import javax.annotation.concurrent.GuardedBy;
import javax.annotation.concurrent.ThreadSafe;
import javax.inject.Provider;

/**
 * A pool of values of type V, kept in buckets by a key K that gives their size. get() hands out a
 * free value of the bucket or allocates one; release() takes a value back into its bucket while
 * the pool is under its soft cap, and frees it otherwise. Values are also the pool's
 * {@link ResourceReleaser}, so a {@link CloseableReference} can give a value back to it.
 */
@ThreadSafe
public abstract class BasePool<K, V> implements Pool<K, V> {
  private static final Class<?> TAG = BasePool.class;

  protected final MemoryManager memoryManager;
  private final Provider<PoolParams> poolParamsProvider;
  private final Provider<PoolStatsTracker> poolStatsTrackerProvider;

  @GuardedBy("this") private PoolParams poolParams;
  @GuardedBy("this") private PoolStatsTracker poolStatsTracker;
  @GuardedBy("this") final Map<K, Bucket<V>> buckets = new HashMap<K, Bucket<V>>();
  /** Values handed out and not yet released, with the key they were handed out under. */
  @GuardedBy("this") final Map<V, K> inUseValues = new IdentityHashMap<V, K>();
  @GuardedBy("this") int inUseBytes;
  @GuardedBy("this") int freeBytes;

  protected BasePool(
      MemoryManager memoryManager,
      Provider<PoolParams> poolParamsProvider,
      Provider<PoolStatsTracker> poolStatsTrackerProvider) {
    this.memoryManager = memoryManager;
    this.poolParamsProvider = Preconditions.checkNotNull(poolParamsProvider);
    this.poolStatsTrackerProvider = Preconditions.checkNotNull(poolStatsTrackerProvider);
  }

  /** Reads the params and makes the buckets they name. Subclasses call it from their constructor. */
  protected synchronized void initialize() {
    ensureInitialized();
  }

  private void ensureInitialized() {
    if (poolParams != null) {
      return;
    }
    poolParams = Preconditions.checkNotNull(poolParamsProvider.get());
    poolStatsTracker = Preconditions.checkNotNull(poolStatsTrackerProvider.get());
    if (poolParams.bucketSizes != null) {
      for (Object entry : poolParams.bucketSizes.entrySet()) {
        @SuppressWarnings("unchecked")
        Map.Entry<K, Integer> e = (Map.Entry<K, Integer>) entry;
        buckets.put(e.getKey(), new Bucket<V>(getSize(e.getKey()), e.getValue(), 0));
      }
    }
  }

  protected abstract V allocate(K key);

  protected abstract void free(V value);

  /** The bucket key that a request for {@code key} is served from. */
  protected abstract K normalizeKey(K key);

  /** The bucket key of a value handed back. */
  protected abstract K getKey(V value);

  protected abstract int getSize(K key);

  protected boolean isReusable(V value) {
    return true;
  }

  /**
   * Hands out a value for the key: a free one from its bucket, or a new one. Throws
   * {@link PoolSizeViolationException} if a new one would pass the hard cap.
   */
  @Override
  public V get(K requestedKey) {
    V value;
    K key;
    int size;
    synchronized (this) {
      ensureInitialized();
      key = normalizeKey(requestedKey);
      size = getSize(key);
      Bucket<V> bucket = getBucket(key);
      value = bucket.acquire();
      if (value != null) {
        inUseValues.put(value, key);
        freeBytes -= size;
        inUseBytes += size;
        poolStatsTracker.onValueReuse(size);
        return value;
      }
      if (inUseBytes + freeBytes + size > poolParams.maxSizeHardCap) {
        trimToSize(poolParams.maxSizeHardCap - size);
        if (inUseBytes + freeBytes + size > poolParams.maxSizeHardCap) {
          poolStatsTracker.onHardCapReached();
          throw new PoolSizeViolationException(
              poolParams.maxSizeHardCap, inUseBytes, freeBytes, size);
        }
      }
      bucket.incrementInUseCount();
      inUseBytes += size;
    }
    try {
      value = allocate(key);
    } catch (RuntimeException e) {
      synchronized (this) {
        getBucket(key).decrementInUseCount();
        inUseBytes -= size;
      }
      throw e;
    }
    synchronized (this) {
      inUseValues.put(value, key);
      poolStatsTracker.onAlloc(size);
    }
    return value;
  }

  /**
   * Takes back a value handed out by {@link #get}. A value the pool did not hand out, or one
   * released already, is not the pool's: it is freed and the pool's counts stay as they were.
   */
  @Override
  public void release(V value) {
    Preconditions.checkNotNull(value);
    boolean freeIt;
    synchronized (this) {
      K key = inUseValues.remove(value);
      if (key == null) {
        BLog.error(TAG, "release (free, value unrecognized) %x", System.identityHashCode(value));
        freeIt = true;
      } else {
        int size = getSize(key);
        Bucket<V> bucket = getBucket(key);
        inUseBytes -= size;
        poolStatsTracker.onValueRelease(size);
        if (bucket.isOverMaxLength()
            || inUseBytes + freeBytes + size > poolParams.maxSizeSoftCap
            || !isReusable(value)) {
          if (inUseBytes + freeBytes + size > poolParams.maxSizeSoftCap) {
            poolStatsTracker.onSoftCapReached();
          }
          bucket.decrementInUseCount();
          poolStatsTracker.onFree(size);
          freeIt = true;
        } else {
          bucket.release(value);
          freeBytes += size;
          freeIt = false;
        }
      }
    }
    if (freeIt) {
      free(value);
    }
  }

  /** Frees free values until in-use and free bytes together are at most {@code targetSize}. */
  synchronized void trimToSize(int targetSize) {
    for (Bucket<V> bucket : buckets.values()) {
      while (inUseBytes + freeBytes > targetSize) {
        V value = bucket.removeFreeItem();
        if (value == null) {
          break;
        }
        freeBytes -= bucket.itemSize;
        poolStatsTracker.onFree(bucket.itemSize);
        free(value);
      }
    }
  }

  private Bucket<V> getBucket(K key) {
    Bucket<V> bucket = buckets.get(key);
    if (bucket == null) {
      // Sizes the params don't name get a bucket that keeps no free values.
      bucket = new Bucket<V>(Math.max(1, getSize(key)), 0, 0);
      buckets.put(key, bucket);
    }
    return bucket;
  }

  public synchronized String getDebugInfo() {
    return "used = " + inUseBytes + ", free = " + freeBytes
        + (poolParams == null ? "" : ", soft cap = " + poolParams.maxSizeSoftCap
            + ", hard cap = " + poolParams.maxSizeHardCap);
  }

  /** Thrown when a value can't be handed out without passing the pool's hard cap. */
  public static class PoolSizeViolationException extends RuntimeException {
    public PoolSizeViolationException(int hardCap, int usedBytes, int freeBytes, int allocSize) {
      super("Pool hard cap violation? Hard cap = " + hardCap + " Used size = " + usedBytes
          + " Free size = " + freeBytes + " Request size = " + allocSize);
    }
  }
}
