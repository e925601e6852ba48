package com.facebook.common.filelite;

import java.io.File;

/**
 * Deletes files and directory trees.
 */
public final class DeleteUtils {
  private DeleteUtils() {
  }

  /**
   * Deletes the file, or the directory and everything in it. True when all of it is gone.
   */
  public static boolean deleteRecursively(File file) {
    boolean deleted = true;
    if (file.isDirectory()) {
      File[] children = file.listFiles();
      if (children != null) {
        for (File child : children) {
          deleted &= deleteRecursively(child);
        }
      }
    }
    return file.delete() && deleted;
  }
}
