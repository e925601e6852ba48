package com.facebook.common.file;

import android.os.Environment;
import android.os.StatFs;

import com.facebook.inject.InjectorLike;

import java.io.File;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Tells the free space of the internal and external storage.
 */
@Singleton
public class StatFsHelper {
  private static final StatFsHelper INSTANCE = new StatFsHelper();

  public enum StorageType {
    INTERNAL,
    EXTERNAL
  }

  @Inject
  public StatFsHelper() {
  }

  public static StatFsHelper getInstance(InjectorLike injector) {
    return INSTANCE;
  }

  /**
   * The bytes free for the app on the storage, or 0 when the storage is missing.
   */
  public long getAvailableStorageSpace(StorageType storageType) {
    File path = getPath(storageType);
    if (path == null || !path.exists()) {
      return 0;
    }
    try {
      StatFs statFs = new StatFs(path.getAbsolutePath());
      return statFs.getAvailableBytes();
    } catch (IllegalArgumentException e) {
      return 0;
    }
  }

  public long getAvailableBytes(StorageType storageType) {
    return getAvailableStorageSpace(storageType);
  }

  /**
   * True when fewer than the given bytes are free.
   */
  public boolean isLowOnSpace(StorageType storageType, long neededBytes) {
    return getAvailableStorageSpace(storageType) < neededBytes;
  }

  @Nullable
  private static File getPath(StorageType storageType) {
    if (storageType == StorageType.INTERNAL) {
      return Environment.getDataDirectory();
    }
    if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
      return Environment.getExternalStorageDirectory();
    }
    return null;
  }
}
