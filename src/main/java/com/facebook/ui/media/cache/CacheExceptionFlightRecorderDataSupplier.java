package com.facebook.ui.media.cache;

import com.facebook.common.errorreporting.FbCustomReportDataSupplier;
import com.facebook.inject.InjectorLike;

import java.util.ArrayDeque;

import javax.annotation.Nullable;
import javax.inject.Singleton;

/**
 * Keeps the last few errors of the media caches and adds them to error reports (as "cache_log").
 */
@Singleton
public class CacheExceptionFlightRecorderDataSupplier implements FbCustomReportDataSupplier {
  private static final int MAX_ENTRIES = 20;
  private static final CacheExceptionFlightRecorderDataSupplier INSTANCE =
      new CacheExceptionFlightRecorderDataSupplier();

  private final ArrayDeque<String> mEntries = new ArrayDeque<>();

  public static CacheExceptionFlightRecorderDataSupplier getInstance(InjectorLike injector) {
    return INSTANCE;
  }

  /** Records an error, dropping the oldest when there are more than twenty. */
  public synchronized void record(String entry) {
    if (mEntries.size() == MAX_ENTRIES) {
      mEntries.removeFirst();
    }
    mEntries.addLast(entry);
  }

  @Nullable
  @Override
  public synchronized String getCustomData(@Nullable Throwable exception) {
    if (mEntries.isEmpty()) {
      return null;
    }
    StringBuilder sb = new StringBuilder();
    for (String entry : mEntries) {
      sb.append(entry).append('\n');
    }
    return sb.toString();
  }
}
