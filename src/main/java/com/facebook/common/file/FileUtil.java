package com.facebook.common.file;

import com.facebook.inject.InjectorLike;

import java.io.File;
import java.io.IOException;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * File operations that report failure by throwing, where java.io.File only returns false.
 */
@Singleton
public class FileUtil {
  private static final FileUtil INSTANCE = new FileUtil();

  @Inject
  public FileUtil() {
  }

  public static FileUtil getInstance(InjectorLike injector) {
    return INSTANCE;
  }

  public File getChildFile(File directory, String name) {
    return new File(directory, name);
  }

  /**
   * Makes the directory (and its parents) unless it exists.
   */
  public void ensureDirectory(File directory) throws IOException {
    if (directory.isDirectory()) {
      return;
    }
    if (!directory.mkdirs() && !directory.isDirectory()) {
      throw new IOException("Could not create directory " + directory);
    }
  }

  /**
   * Renames the file, replacing the target if it exists.
   */
  public void renameFile(File source, File target) throws IOException {
    if (!source.renameTo(target)) {
      throw new IOException("Could not rename " + source + " to " + target);
    }
  }

  /**
   * Deletes everything inside the directory, keeping the directory itself. True when all went.
   */
  public boolean deleteContents(File directory) {
    File[] children = directory.listFiles();
    boolean deletedAll = true;
    if (children != null) {
      for (File child : children) {
        if (child.isDirectory()) {
          deletedAll &= deleteContents(child);
        }
        deletedAll &= child.delete();
      }
    }
    return deletedAll;
  }
}
