/*
 * Treats null the same as an empty collection or map; the isNotEmpty forms are simply the
 * negations of isEmpty.
 */
package com.facebook.common.util;

import java.util.Collection;
import java.util.Map;

import javax.annotation.Nullable;

/**
 * Null-safe emptiness checks for collections and maps.
 */
public final class CollectionUtil {
  private CollectionUtil() {
  }

  public static boolean isEmpty(@Nullable Collection<?> collection) {
    // The null check comes first, so isEmpty is never called on a null reference.
    return collection == null || collection.isEmpty();
  }

  public static boolean isEmpty(@Nullable Map<?, ?> map) {
    return map == null || map.isEmpty();
  }

  public static boolean isNotEmpty(@Nullable Collection<?> collection) {
    return !isEmpty(collection);
  }

  public static boolean isNotEmpty(@Nullable Map<?, ?> map) {
    return !isEmpty(map);
  }
}
