/*
 * Adds a value to an immutable list builder only when it is not null.
 */
package com.facebook.graphql.modelutil;

import com.google.common.collect.ImmutableList;

public final class ListHelper {
  public static <T> void addIfNotNull(ImmutableList.Builder<T> builder, T value) {
    if (value != null) {
      builder.add(value);
    }
  }
}
