/*
 * Holds the free values of one size class together with a count of values handed out. acquire
 * takes from the free queue and counts the value as in use. release moves the count back and
 * queues the value as free. isOverMaxLength compares the sum of the two against the configured
 * cap.
 */
package com.facebook.imagepipeline.common;

import com.facebook.debug.log.BLog;
import com.google.common.annotations.VisibleForTesting;
import com.google.common.base.Preconditions;

import java.util.concurrent.ConcurrentLinkedQueue;

import javax.annotation.Nullable;
import javax.annotation.concurrent.NotThreadSafe;

@VisibleForTesting
@NotThreadSafe
class Bucket<V> {
  public final int itemSize;
  public final int maxLength;
  public final ConcurrentLinkedQueue<V> freeItems;
  /**
   * Number of values handed out and not yet released; release never drops it below zero.
   */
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
    // Example: 3 in use plus 2 free against a maxLength of 4 gives 5 > 4, so this returns true.
    return (this.inUseCount + this.freeItems.size()) > this.maxLength;
  }

  @Nullable
  public V acquire() {
    // Returns null on an empty queue and then leaves inUseCount unchanged.
    V v = removeFreeItem();
    if (v != null) {
      this.inUseCount++;
    }
    return v;
  }

  @Nullable
  public V removeFreeItem() {
    return this.freeItems.poll();
  }

  /**
   * Counts a value handed out without coming from the free queue.
   */
  public void incrementInUseCount() {
    this.inUseCount++;
  }

  public void release(V v) {
    Preconditions.checkNotNull(v);
    // A release with a count already at zero is logged, but the value is still queued as free.
    if (inUseCount > 0) {
      --this.inUseCount;
    } else {
      BLog.error("com.facebook.imagepipeline.common.Bucket", "Bucket inUseLength currently at %d",
          new Object[]{inUseCount});
    }
    this.freeItems.add(v);
  }

  public void decrementInUseCount() {
    this.inUseCount--;
  }
}
