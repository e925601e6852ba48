package com.facebook.notifications.util;

import com.google.common.collect.ImmutableMap;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The latest counts of the viewer's jewels (the badges of notifications, friend requests and
 * the like), by the jewel names the server uses. A jewel never counted reads 0.
 */
@Singleton
public class JewelCounters {
  private final Map<String, Integer> counts = new HashMap<>();

  @Inject
  public JewelCounters() {
  }

  public synchronized int getCount(String jewel) {
    Integer count = counts.get(jewel);
    return count == null ? 0 : count;
  }

  public synchronized void setCount(String jewel, int count) {
    counts.put(jewel, Math.max(0, count));
  }

  public synchronized ImmutableMap<String, Integer> getCounts() {
    return ImmutableMap.copyOf(counts);
  }
}
