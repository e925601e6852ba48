/*
 * Builds sets backed by a WeakHashMap, so a member drops out once nothing else refers to it
 * strongly.
 */
package com.facebook.common.collect;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Sets that hold their members weakly.
 */
public final class WeakHashSets {
  private WeakHashSets() {
  }

  public static <T> Set<T> newWeakHashSet() {
    return Collections.newSetFromMap(new WeakHashMap<T, Boolean>());
  }
}
