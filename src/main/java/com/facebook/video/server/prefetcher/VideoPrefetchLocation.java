package com.facebook.video.server.prefetcher;

import com.google.common.base.Objects;

/**
 * Where in the app videos are prefetched for (a feed, a timeline, ...), with the priority of its
 * prefetch list: lists of higher priority are prefetched first. Two locations are equal when
 * their names and priorities are.
 */
public class VideoPrefetchLocation {
  public final String name;
  public final int priority;

  public VideoPrefetchLocation(String name, int priority) {
    this.name = name;
    this.priority = priority;
  }

  @Override
  public boolean equals(Object other) {
    if (!(other instanceof VideoPrefetchLocation)) {
      return false;
    }
    VideoPrefetchLocation location = (VideoPrefetchLocation) other;
    return priority == location.priority && name.equals(location.name);
  }

  @Override
  public int hashCode() {
    return Objects.hashCode(name, priority);
  }

  @Override
  public String toString() {
    return name + "(" + priority + ")";
  }
}
