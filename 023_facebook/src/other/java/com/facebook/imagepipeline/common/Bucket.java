/*
 * Tracks one pool bucket: a queue of free items plus a count of items handed out, with a limit
 * checked against their sum. acquire and release move an item between the two sides and adjust the
 * count. Callers must serialize access, since inUseCount is a plain int.
 */
package com.facebook.imagepipeline.common;

import com.facebook.debug.log.BLog;
import com.facebook.debug.log.WtfToken;
import com.google.common.annotations.VisibleForTesting;
import com.google.common.base.Preconditions;

import java.util.concurrent.ConcurrentLinkedQueue;

import javax.annotation.Nullable;
import javax.annotation.concurrent.NotThreadSafe;

/**
 * Limited size bucket to keep items.
 *
 * <p>The bucket counts as over its limit when the items in use plus the free items exceed
 * maxLength.
 *
 * <p>The bucket is not thread-safe!
 *
 * @param <V> item actual type.
 */
@NotThreadSafe
@VisibleForTesting
class Bucket<V> {

  public final int itemSize;
  public final int maxLength;
  public final ConcurrentLinkedQueue<V> freeItems;
  @VisibleForTesting int inUseCount;

  public Bucket(int itemSize, int maxLength, int inUseCount) {
    Preconditions.checkState(itemSize > 0);
    Preconditions.checkState(maxLength >= 0);
    Preconditions.checkState(inUseCount >= 0);
    this.itemSize = itemSize;
    this.maxLength = maxLength;
    this.freeItems = new ConcurrentLinkedQueue<V>();
    this.inUseCount = inUseCount;
  }

  public boolean isOverMaxLength() {
    // For example, maxLength 2 with two items in use and one free gives 3 > 2, so the bucket is
    // over its limit.
    return inUseCount + freeItems.size() > maxLength;
  }

  @Nullable
  public V acquire() {
    V value = pollFreeItem();
    if (value != null) {
      inUseCount++;
    }
    return value;
  }

  @Nullable
  public V pollFreeItem() {
    // Unlike acquire, this leaves inUseCount alone, so a caller that keeps the item must call
    // incrementInUse.
    return freeItems.poll();
  }

  public void incrementInUse() {
    inUseCount++;
  }

  public void release(V value) {
    Preconditions.checkNotNull(value);
    // At zero the count stays at zero and a wtf is logged, but the value is still queued as free.
    if (inUseCount > 0) {
      inUseCount--;
    } else {
      BLog.wtf(
          LOG_TOKEN,
          TAG,
          "Bucket inUseLength currently at %d",
          inUseCount);
    }
    freeItems.add(value);
  }

  public void decrementInUse() {
    inUseCount--;
  }

  private static final WtfToken LOG_TOKEN = new WtfToken();
  private static final Class<?> TAG = Bucket.class;
}
