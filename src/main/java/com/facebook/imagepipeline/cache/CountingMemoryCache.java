/*
 * Keeps values in an access-ordered LinkedHashMap, which iterates from the least recently used
 * entry, alongside a running byte total; both change only under the object lock. get and cache
 * hand out clones of the cache's reference, and cache trims to the limits right after each insert.
 * References dropped by replacement, trimming or clear are gathered under the lock and closed only
 * after the lock is released.
 */
package com.facebook.imagepipeline.cache;

import com.facebook.imagepipeline.common.CloseableReference;
import com.google.common.base.Preconditions;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;
import javax.annotation.concurrent.GuardedBy;
import javax.annotation.concurrent.ThreadSafe;

/**
 * A least-recently-used memory cache that counts its entries and their bytes. Over its limits it
 * drops the least recently used entries, which only closes the cache's own reference: clients
 * that still hold the value keep it alive.
 */
@ThreadSafe
public class CountingMemoryCache<K, V, E> implements MemoryCache<K, V, E> {
  private final CountingMemoryCache$ValueInfoCallback<V> valueInfoCallback;
  private final MemoryCacheParams params;
  @Nullable private final MemoryCacheTracker tracker;

  @GuardedBy("this")
  private final LinkedHashMap<K, Entry<V>> entries = new LinkedHashMap<K, Entry<V>>(16, 0.75f, true);
  @GuardedBy("this")
  private long sizeInBytes;

  public CountingMemoryCache(
      CountingMemoryCache$ValueInfoCallback<V> valueInfoCallback,
      MemoryCacheParams params,
      @Nullable MemoryCacheTracker tracker) {
    this.valueInfoCallback = Preconditions.checkNotNull(valueInfoCallback);
    this.params = Preconditions.checkNotNull(params);
    this.tracker = tracker;
  }

  @Nullable
  @Override
  public CloseableReference<V> get(K key, @Nullable E extra) {
    Preconditions.checkNotNull(key);
    CloseableReference<V> result = null;
    synchronized (this) {
      Entry<V> entry = entries.get(key);
      // An entry whose reference was already closed counts as a miss.
      if (entry != null && entry.valueRef.isValid()) {
        result = entry.valueRef.cloneReference();
      }
    }
    if (tracker != null) {
      if (result != null) {
        tracker.onCacheHit();
      } else {
        tracker.onCacheMiss();
      }
    }
    return result;
  }

  @Nullable
  @Override
  public CloseableReference<V> cache(K key, CloseableReference<V> value) {
    Preconditions.checkNotNull(key);
    Preconditions.checkNotNull(value);
    long size = valueInfoCallback.getSizeInBytes(value.get());
    // A value larger than one entry's limit or the whole cache's limit is refused with null, and
    // the caller's reference is left as it was.
    if (size > params.maxCacheEntrySize || size > params.maxCacheSize) {
      return null;
    }
    List<CloseableReference<V>> toClose = new ArrayList<CloseableReference<V>>();
    CloseableReference<V> result;
    synchronized (this) {
      // Replacing a key subtracts the old size and closes the old reference, so the total stays
      // the sum of the live entries.
      Entry<V> previous = entries.remove(key);
      if (previous != null) {
        sizeInBytes -= previous.size;
        toClose.add(previous.valueRef);
      }
      Entry<V> entry = new Entry<V>(value.cloneReference(), size);
      entries.put(key, entry);
      sizeInBytes += size;
      trimToLimits(toClose);
      // Trimming may evict the new entry itself, for example when maxCacheEntries is 0, in which
      // case the result is null.
      Entry<V> cached = entries.get(key);
      result = cached == null ? null : cached.valueRef.cloneReference();
    }
    for (CloseableReference<V> ref : toClose) {
      ref.close();
    }
    if (tracker != null) {
      tracker.onCachePut();
    }
    return result;
  }

  /** Drops least recently used entries until the cache is within its limits. */
  private void trimToLimits(List<CloseableReference<V>> toClose) {
    Iterator<Map.Entry<K, Entry<V>>> it = entries.entrySet().iterator();
    // Example: the limits are 2 entries and 100 bytes, and entries of 30 and 40 bytes are cached.
    // Adding a 60-byte value makes 3 entries and 130 bytes. Removing the eldest, the 30-byte
    // entry, leaves 2 entries and 100 bytes, so the loop stops.
    while ((entries.size() > params.maxCacheEntries || sizeInBytes > params.maxCacheSize)
        && it.hasNext()) {
      Entry<V> eldest = it.next().getValue();
      it.remove();
      sizeInBytes -= eldest.size;
      toClose.add(eldest.valueRef);
    }
  }

  /** Drops every entry. */
  public void clear() {
    List<CloseableReference<V>> toClose = new ArrayList<CloseableReference<V>>();
    synchronized (this) {
      for (Entry<V> entry : entries.values()) {
        toClose.add(entry.valueRef);
      }
      entries.clear();
      sizeInBytes = 0;
    }
    for (CloseableReference<V> ref : toClose) {
      ref.close();
    }
  }

  public synchronized int getCount() {
    return entries.size();
  }

  public synchronized long getSizeInBytes() {
    return sizeInBytes;
  }

  private static class Entry<V> {
    final CloseableReference<V> valueRef;
    final long size;

    Entry(CloseableReference<V> valueRef, long size) {
      this.valueRef = valueRef;
      this.size = size;
    }
  }
}
