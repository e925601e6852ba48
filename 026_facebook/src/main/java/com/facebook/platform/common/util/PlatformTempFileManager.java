/*
 * Deletes named temporary entries under a "platform" subfolder of the app's cache directory.
 * Instances come either from injection or from the static getInstance, which lazily builds and
 * caches one shared manager.
 */
package com.facebook.platform.common.util;

import android.content.Context;

import com.facebook.common.file.FileUtil;
import com.facebook.inject.InjectorLike;

import java.io.File;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Manages temporary platform files kept in a "platform" folder of the app's cache directory.
 */
@Singleton
public class PlatformTempFileManager {
  private final Context context;
  private final FileUtil fileUtil;

  private static PlatformTempFileManager instance;

  /**
   * Synchronized so two threads arriving while instance is null cannot both build a manager; the
   * injector passed on later calls is ignored.
   */
  public static synchronized PlatformTempFileManager getInstance(InjectorLike injector) {
    if (instance == null) {
      instance = new PlatformTempFileManager(
          injector.getInstance(Context.class), injector.getInstance(FileUtil.class));
    }
    return instance;
  }

  @Inject
  public PlatformTempFileManager(Context context, FileUtil fileUtil) {
    this.context = context;
    this.fileUtil = fileUtil;
  }

  /**
   * Deletes any temp file that may have been created.
   */
  public void deletePlatformTempFile(String tempFileName) {
    File tempRootDir = context.getCacheDir();
    File platformTempDir = fileUtil.getChildFile(tempRootDir, "platform");
    File tempFile = fileUtil.getChildFile(platformTempDir, tempFileName);
    // Nothing happens if the name does not exist.
    if (tempFile.exists()) {
      if (tempFile.isDirectory()) {
        // A directory's contents are cleared before deleting it, because File.delete cannot remove
        // a non-empty directory.
        fileUtil.deleteContents(tempFile);
      }
      tempFile.delete();
    }
  }
}
