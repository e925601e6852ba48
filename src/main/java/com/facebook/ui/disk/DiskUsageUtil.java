package com.facebook.ui.disk;

import com.facebook.inject.InjectorLike;

import java.io.File;

import javax.annotation.Nullable;
import javax.inject.Singleton;

/**
 * Measures how much disk a folder takes.
 */
@Singleton
public class DiskUsageUtil {
  private static final DiskUsageUtil INSTANCE = new DiskUsageUtil();

  public static DiskUsageUtil getInstance(InjectorLike injector) {
    return INSTANCE;
  }

  /**
   * The bytes of all files under the folder, sub folders included; 0 for a missing folder.
   */
  public long getSizeBytes(@Nullable File dir) {
    if (dir == null) {
      return 0;
    }
    if (!dir.isDirectory()) {
      return dir.length();
    }
    File[] children = dir.listFiles();
    if (children == null) {
      return 0;
    }
    long total = 0;
    for (File child : children) {
      total += getSizeBytes(child);
    }
    return total;
  }
}
