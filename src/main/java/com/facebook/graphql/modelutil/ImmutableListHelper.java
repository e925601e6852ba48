package com.facebook.graphql.modelutil;

import com.google.common.collect.ImmutableList;

import javax.annotation.Nullable;

/**
 * Turns the lists that models read from parcels, flat buffers and builders into immutable lists.
 * A null list becomes an empty list, so list getters never return null.
 */
public class ImmutableListHelper {

  private ImmutableListHelper() {
  }

  public static <T> ImmutableList<T> toImmutableList(@Nullable Iterable<? extends T> list) {
    if (list == null) {
      return ImmutableList.of();
    }
    return ImmutableList.copyOf(list);
  }
}
