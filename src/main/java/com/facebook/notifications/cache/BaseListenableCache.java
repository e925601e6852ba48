/*
 * Keeps values in a LinkedHashMap guarded by the cache's own lock. After each change that really
 * alters the contents, it posts a snapshot of the values to every registered listener through
 * runOnUiThread. The map changes under the lock, but notifying happens after the lock is released,
 * so listeners never run while holding it.
 */
package com.facebook.notifications.cache;

import com.facebook.common.executors.AndroidThreadUtil;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;

import javax.annotation.Nullable;

/**
 * A cache of values by key, in the order they were put, whose listeners are told of the values on
 * the UI thread each time they change.
 */
public abstract class BaseListenableCache<K, V> {
  private final AndroidThreadUtil threadUtil;
  /**
   * Insertion order is kept, and putting an existing key again replaces its value without moving
   * it in that order.
   */
  private final LinkedHashMap<K, V> entries = Maps.newLinkedHashMap();
  private final List<BaseListenableCache$OnChangeListener<V>> listeners = Lists.newArrayList();

  protected BaseListenableCache(AndroidThreadUtil threadUtil) {
    this.threadUtil = threadUtil;
  }

  public synchronized void addListener(BaseListenableCache$OnChangeListener<V> listener) {
    this.listeners.add(listener);
  }

  public synchronized void removeListener(BaseListenableCache$OnChangeListener<V> listener) {
    this.listeners.remove(listener);
  }

  @Nullable
  public synchronized V get(K key) {
    return this.entries.get(key);
  }

  public void put(K key, V value) {
    synchronized (this) {
      this.entries.put(key, value);
    }
    // Notifies on every put, even when the same value is put again under the same key.
    notifyListeners();
  }

  @Nullable
  public V remove(K key) {
    V removed;
    synchronized (this) {
      removed = this.entries.remove(key);
    }
    if (removed != null) {
      notifyListeners();
    }
    return removed;
  }

  public void clear() {
    boolean changed;
    synchronized (this) {
      // Clearing a cache that is already empty notifies nobody.
      changed = !this.entries.isEmpty();
      this.entries.clear();
    }
    if (changed) {
      notifyListeners();
    }
  }

  public synchronized int size() {
    return this.entries.size();
  }

  /** The values as they are now, in the order they were put. */
  public synchronized ImmutableList<V> getValues() {
    return ImmutableList.copyOf(this.entries.values());
  }

  private void notifyListeners() {
    // The values and the listeners are copied into immutable snapshots, so the posted Runnable
    // sees the state of this moment, and listeners added or removed later don't change this
    // delivery.
    final ImmutableList<V> values = getValues();
    final ImmutableList<BaseListenableCache$OnChangeListener<V>> currentListeners;
    synchronized (this) {
      currentListeners = ImmutableList.copyOf(this.listeners);
    }
    // With no listeners, nothing is posted to the UI thread.
    if (currentListeners.isEmpty()) {
      return;
    }
    this.threadUtil.runOnUiThread(new Runnable() {
      @Override
      public void run() {
        for (BaseListenableCache$OnChangeListener<V> listener : currentListeners) {
          listener.onChange((Collection<V>) values);
        }
      }
    });
  }
}
