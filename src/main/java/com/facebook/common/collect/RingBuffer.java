package com.facebook.common.collect;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the last items added, up to its capacity: adding to a full buffer drops the oldest. Index
 * 0 is the oldest item kept.
 */
public class RingBuffer<T> {
  private final Object[] mItems;
  private int mStart;
  private int mSize;

  public RingBuffer(int capacity) {
    if (capacity <= 0) {
      throw new IllegalArgumentException("capacity must be > 0");
    }
    this.mItems = new Object[capacity];
  }

  public synchronized void add(T item) {
    int end = (mStart + mSize) % mItems.length;
    mItems[end] = item;
    if (mSize < mItems.length) {
      mSize++;
    } else {
      mStart = (mStart + 1) % mItems.length;
    }
  }

  @SuppressWarnings("unchecked")
  public synchronized T get(int index) {
    if (index < 0 || index >= mSize) {
      throw new IndexOutOfBoundsException("index " + index + " of " + mSize);
    }
    return (T) mItems[(mStart + index) % mItems.length];
  }

  public synchronized int size() {
    return mSize;
  }

  public synchronized List<T> asList() {
    List<T> list = new ArrayList<T>(mSize);
    for (int i = 0; i < mSize; i++) {
      list.add(get(i));
    }
    return list;
  }
}
