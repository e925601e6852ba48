package com.facebook.common.util;

import com.google.common.collect.ImmutableMap;

import javax.annotation.Nullable;

/**
 * A result together with extra information about how it was made (for logging), as string
 * pairs.
 */
public class ResultWithExtra<T> {
  @Nullable public final T value;
  @Nullable public final ImmutableMap<String, String> extra;

  public ResultWithExtra(@Nullable T value, @Nullable ImmutableMap<String, String> extra) {
    this.value = value;
    this.extra = extra;
  }

  public static <T> ResultWithExtra<T> of(@Nullable T value) {
    return new ResultWithExtra<T>(value, null);
  }

  public static <T> ResultWithExtra<T> of(
      @Nullable T value, @Nullable ImmutableMap<String, String> extra) {
    return new ResultWithExtra<T>(value, extra);
  }

  public static <T> ResultWithExtra<T> create(@Nullable T value) {
    return of(value);
  }
}
