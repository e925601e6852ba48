package com.facebook.widget.listview;

import android.view.View;

import com.facebook.inject.InjectorLike;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Row views kept across lists: when a list goes away its rows are put here, and the next list
 * with the same kind of rows takes them instead of inflating new ones. Views are kept per key
 * (an adapter class and a row type), a few of each.
 */
@Singleton
public class FbListItemViewPoolManager {

  private static final int MAX_VIEWS_PER_KEY = 8;
  private static FbListItemViewPoolManager instance;

  private final Map<Object, Deque<View>> pools = new HashMap<Object, Deque<View>>();

  @Inject
  public FbListItemViewPoolManager() {
  }

  /** One pool serves the whole app. */
  public static synchronized FbListItemViewPoolManager getInstance(InjectorLike injector) {
    if (instance == null) {
      instance = new FbListItemViewPoolManager();
    }
    return instance;
  }

  /** A kept view for the key, or null when there is none. */
  @Nullable
  public synchronized View obtainView(Object key) {
    Deque<View> pool = pools.get(key);
    return pool == null ? null : pool.pollFirst();
  }

  /** Keeps a view no list shows any more; past the limit for its key it is dropped. */
  public synchronized void recycleView(Object key, View view) {
    Deque<View> pool = pools.get(key);
    if (pool == null) {
      pool = new ArrayDeque<View>();
      pools.put(key, pool);
    }
    if (pool.size() < MAX_VIEWS_PER_KEY && !pool.contains(view)) {
      pool.addFirst(view);
    }
  }
}
