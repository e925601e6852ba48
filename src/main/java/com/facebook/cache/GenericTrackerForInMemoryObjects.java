package com.facebook.cache;

import com.facebook.inject.InjectorLike;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Singleton;

/**
 * Keeps the latest count of each kind of object that the app holds in memory (such as the items
 * of the paginated feed units), by object name and class, so that memory use can be looked at.
 */
@Singleton
public class GenericTrackerForInMemoryObjects {
  private static GenericTrackerForInMemoryObjects instance;

  /**
   * The kinds of objects counted.
   */
  public enum ObjectName {
    PAGINATED_DIGITAL_GOODS_FEED_UNIT_ITEMS
  }

  private final Map<String, Integer> counts = new HashMap<String, Integer>();

  public static synchronized GenericTrackerForInMemoryObjects getInstance(InjectorLike injector) {
    if (instance == null) {
      instance = new GenericTrackerForInMemoryObjects();
    }
    return instance;
  }

  /**
   * Records that {@code count} objects of the kind are now held by objects of {@code holder}.
   */
  public synchronized void track(ObjectName name, Class<?> holder, int count) {
    counts.put(key(name, holder), count);
  }

  /**
   * The last count recorded for the kind and holder; 0 when none was.
   */
  public synchronized int getCount(ObjectName name, Class<?> holder) {
    Integer count = counts.get(key(name, holder));
    return count == null ? 0 : count;
  }

  private static String key(ObjectName name, Class<?> holder) {
    return name.name() + ":" + holder.getName();
  }
}
