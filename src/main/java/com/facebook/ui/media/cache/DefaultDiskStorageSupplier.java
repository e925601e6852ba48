package com.facebook.ui.media.cache;

import android.content.Context;

import com.facebook.common.time.Clock;

import java.io.File;

import javax.annotation.Nullable;

/**
 * Keeps a cache's files in a folder named for the cache, under the app's cache folder, or under
 * its files folder (which the system does not clear when space runs low).
 */
public class DefaultDiskStorageSupplier implements DiskStorageSupplier {
  private final Context mContext;
  private final boolean mUseFilesDir;
  private final String mName;
  private final Clock mClock;
  private final CacheEventLogger mCacheEventLogger;

  public DefaultDiskStorageSupplier(
      Context context,
      boolean useFilesDir,
      String name,
      Clock clock,
      CacheEventLogger cacheEventLogger) {
    mContext = context;
    mUseFilesDir = useFilesDir;
    mName = name;
    mClock = clock;
    mCacheEventLogger = cacheEventLogger;
  }

  @Nullable
  @Override
  public synchronized File getStorageDirectory() {
    File base = mUseFilesDir ? mContext.getFilesDir() : mContext.getCacheDir();
    if (base == null) {
      return null;
    }
    File dir = new File(base, mName);
    if (!dir.isDirectory() && !dir.mkdirs()) {
      mCacheEventLogger.logCacheError(
          mName, "can't make " + dir + " at " + mClock.now(), null);
      return null;
    }
    return dir;
  }
}
