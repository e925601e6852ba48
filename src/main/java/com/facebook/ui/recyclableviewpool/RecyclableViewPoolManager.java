package com.facebook.ui.recyclableviewpool;

import android.app.ActivityManager;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.inject.InjectorLike;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Keeps views that went off screen, by view class, so that lists can use them again instead of
 * inflating new ones. A class is registered with its limits and a factory.
 */
@Singleton
public class RecyclableViewPoolManager {

  /**
   * How many views of a class the pool keeps: on most devices, and on low-memory ones.
   */
  public static class ViewPoolLimit {
    public final int limit;
    public final int lowMemoryLimit;

    public ViewPoolLimit(int limit, int lowMemoryLimit) {
      this.limit = limit;
      this.lowMemoryLimit = lowMemoryLimit;
    }
  }

  /**
   * How many views of a class may be made ahead of use: on most devices, and on low-memory ones.
   */
  public static class ViewPoolPrefillAmount {
    public final int amount;
    public final int lowMemoryAmount;

    public ViewPoolPrefillAmount(int amount, int lowMemoryAmount) {
      this.amount = amount;
      this.lowMemoryAmount = lowMemoryAmount;
    }
  }

  private static class Pool {
    final ViewPoolLimit limit;
    final ViewPoolPrefillAmount prefillAmount;
    final IRecyclableViewFactory<? extends View> factory;
    final List<View> views = new ArrayList<View>();

    Pool(
        ViewPoolLimit limit,
        ViewPoolPrefillAmount prefillAmount,
        IRecyclableViewFactory<? extends View> factory) {
      this.limit = limit;
      this.prefillAmount = prefillAmount;
      this.factory = factory;
    }
  }

  private static volatile RecyclableViewPoolManager instance;

  private final Context context;
  private final boolean lowMemory;
  private final Map<Class<? extends View>, Pool> pools = new HashMap<Class<? extends View>, Pool>();

  @Inject
  public RecyclableViewPoolManager(Context context) {
    this.context = context;
    ActivityManager activityManager =
        (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
    this.lowMemory = activityManager != null && activityManager.isLowRamDevice();
  }

  public static RecyclableViewPoolManager getInstance(@Nullable InjectorLike injector) {
    if (instance == null) {
      synchronized (RecyclableViewPoolManager.class) {
        if (instance == null && injector != null) {
          instance = new RecyclableViewPoolManager(
              injector.getApplicationInjector().getInstance(Context.class));
        }
      }
    }
    return instance;
  }

  public static RecyclableViewPoolManager get(@Nullable InjectorLike injector) {
    return getInstance(injector);
  }

  public synchronized <T extends View> void register(
      Class<T> viewClass,
      ViewPoolLimit limit,
      ViewPoolPrefillAmount prefillAmount,
      IRecyclableViewFactory<T> factory) {
    if (!pools.containsKey(viewClass)) {
      pools.put(viewClass, new Pool(limit, prefillAmount, factory));
    }
  }



  /**
   * A kept view of the class, or null when the pool has none.
   */
  @SuppressWarnings("unchecked")
  @Nullable
  public synchronized <T extends View> T getRecycledView(Class<T> viewClass) {
    Pool pool = pools.get(viewClass);
    if (pool == null || pool.views.isEmpty()) {
      return null;
    }
    return (T) pool.views.remove(pool.views.size() - 1);
  }

  /**
   * A kept view of the class, else a new one from its factory (null for a class never
   * registered).
   */
  @SuppressWarnings("unchecked")
  @Nullable
  public synchronized <T extends View> T obtainView(Class<T> viewClass) {
    T view = getRecycledView(viewClass);
    if (view != null) {
      return view;
    }
    Pool pool = pools.get(viewClass);
    return pool == null ? null : (T) pool.factory.createView(context);
  }

  /**
   * Takes the view back (out of its parent); it is dropped when the pool of its class is full.
   */
  public synchronized void recycleView(
      Class<? extends View> viewClass, View view, @Nullable ViewGroup parent) {
    if (parent != null && view.getParent() == parent) {
      parent.removeView(view);
    }
    Pool pool = pools.get(viewClass);
    if (pool == null || view.getParent() != null) {
      return;
    }
    int limit = lowMemory ? pool.limit.lowMemoryLimit : pool.limit.limit;
    if (pool.views.size() < limit && !pool.views.contains(view)) {
      pool.views.add(view);
    }
  }

}
