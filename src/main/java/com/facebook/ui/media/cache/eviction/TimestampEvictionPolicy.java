package com.facebook.ui.media.cache.eviction;

import com.facebook.inject.InjectorLike;

import java.io.File;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.inject.Singleton;

/**
 * Evicts the least recently used files first: a cache marks a file as used by touching its
 * modification time.
 */
@Singleton
public class TimestampEvictionPolicy implements EvictionPolicy {
  private static final TimestampEvictionPolicy INSTANCE = new TimestampEvictionPolicy();

  public static TimestampEvictionPolicy getInstance(InjectorLike injector) {
    return INSTANCE;
  }

  @Override
  public void sortForEviction(List<File> files) {
    Collections.sort(files, new Comparator<File>() {
      @Override
      public int compare(File a, File b) {
        return Long.compare(a.lastModified(), b.lastModified());
      }
    });
  }
}
