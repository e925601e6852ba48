package com.facebook.ui.media.cache;

import com.facebook.analytics.cache.CacheTracker;
import com.facebook.analytics.logger.HoneyClientEvent;
import com.facebook.cache.BudgetedDiskCache;
import com.facebook.cache.CacheSyndicator;
import com.facebook.common.binaryresource.BinaryResource;
import com.facebook.common.binaryresource.FileBinaryResource;
import com.facebook.common.time.Clock;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.Comparator;

import javax.annotation.Nullable;

/**
 * A file cache that keeps one file per key in the folder of its storage supplier. Reading or
 * probing an entry marks it as just used; when the files pass the main size, the least recently
 * used are removed until they are back under it.
 */
public class DiskStorageCache<KeyT extends MediaCacheKey>
    implements FileCache<KeyT>, BudgetedDiskCache {
  private static final String SUFFIX = ".cnt";
  private static final String TEMP_SUFFIX = ".tmp";

  /**
   * The sizes of a disk cache, in bytes: the free space below which it stops growing, the size it
   * is kept to, and the most it may take.
   */
  public static class Params {
    public final long lowDiskSpaceBytes;
    public final long mainCacheSizeBytes;
    public final long maxCacheSizeBytes;

    public Params(long lowDiskSpaceBytes, long mainCacheSizeBytes, long maxCacheSizeBytes) {
      this.lowDiskSpaceBytes = lowDiskSpaceBytes;
      this.mainCacheSizeBytes = mainCacheSizeBytes;
      this.maxCacheSizeBytes = maxCacheSizeBytes;
    }
  }

  private final DiskStorageSupplier mStorageSupplier;
  private final CacheTracker mCacheTracker;
  private final Clock mClock;
  private final String mName;
  private final Params mParams;
  private final CacheEventLogger mCacheEventLogger;

  public DiskStorageCache(
      DiskStorageSupplier storageSupplier,
      CacheTracker.Factory cacheTrackerFactory,
      Clock clock,
      String name,
      Params params,
      CacheEventLogger cacheEventLogger) {
    mStorageSupplier = storageSupplier;
    mCacheTracker = cacheTrackerFactory.create(name + "_disk");
    mClock = clock;
    mName = name;
    mParams = params;
    mCacheEventLogger = cacheEventLogger;
  }

  @Override
  public String getName() {
    return mName;
  }

  @Override
  public boolean isEnabled() {
    return mStorageSupplier.getStorageDirectory() != null;
  }

  @Nullable
  private File fileOf(KeyT key) {
    File dir = mStorageSupplier.getStorageDirectory();
    if (dir == null) {
      return null;
    }
    return new File(dir, Integer.toHexString(key.getCacheKey().hashCode())
        + "_" + key.getCacheKey().length() + SUFFIX);
  }

  @Nullable
  @Override
  public BinaryResource getResource(KeyT key) {
    File file = fileOf(key);
    if (file == null || !file.exists()) {
      mCacheTracker.onMiss();
      return null;
    }
    file.setLastModified(mClock.now());
    mCacheTracker.onHit();
    return new FileBinaryResource(file);
  }

  @Override
  public boolean hasKey(KeyT key) {
    File file = fileOf(key);
    return file != null && file.exists();
  }

  @Override
  public boolean probe(KeyT key) {
    File file = fileOf(key);
    if (file == null || !file.exists()) {
      return false;
    }
    file.setLastModified(mClock.now());
    return true;
  }

  @Override
  public BinaryResource insert(KeyT key, WriterCallback writerCallback) {
    File file = fileOf(key);
    if (file == null) {
      throw new IllegalStateException("no storage for the " + mName + " cache");
    }
    File temp = new File(file.getPath() + TEMP_SUFFIX);
    try {
      OutputStream os = new BufferedOutputStream(new FileOutputStream(temp));
      try {
        writerCallback.write(os);
      } finally {
        os.close();
      }
      if (!temp.renameTo(file)) {
        throw new IOException("can't rename " + temp + " to " + file);
      }
    } catch (IOException e) {
      temp.delete();
      mCacheEventLogger.logCacheError(mName, "write failed: " + key.getCacheKey(), e);
      throw new RuntimeException(e);
    }
    file.setLastModified(mClock.now());
    evictToBudget();
    return new FileBinaryResource(file);
  }

  @Override
  public void clearAll() {
    for (File file : listFiles()) {
      file.delete();
    }
    mCacheTracker.onEviction(CacheTracker.EvictionReason.USER_FORCED, 0, 0);
  }

  @Override
  public void trim() {
    evictToBudget();
  }

  @Override
  public synchronized void evictToBudget() {
    File[] files = listFiles();
    long total = 0;
    for (File file : files) {
      total += file.length();
    }
    long budget = mParams.mainCacheSizeBytes;
    File dir = mStorageSupplier.getStorageDirectory();
    if (dir != null && mParams.lowDiskSpaceBytes > 0
        && dir.getUsableSpace() < mParams.lowDiskSpaceBytes) {
      budget = Math.min(budget, total / 2);
    }
    if (total <= budget) {
      return;
    }
    Arrays.sort(files, new Comparator<File>() {
      @Override
      public int compare(File a, File b) {
        return Long.compare(a.lastModified(), b.lastModified());
      }
    });
    long removedEntries = 0;
    long removedBytes = 0;
    for (File file : files) {
      if (total <= budget) {
        break;
      }
      long length = file.length();
      if (file.delete()) {
        total -= length;
        removedEntries++;
        removedBytes += length;
      }
    }
    mCacheTracker.onEviction(CacheTracker.EvictionReason.CACHE_FULL, removedEntries, removedBytes);
  }

  @Override
  public void registerSyndicator(CacheSyndicator cacheSyndicator) {
    cacheSyndicator.register(this);
  }

  @Override
  public void logStats(String prefix, HoneyClientEvent dataEvent) {
    File[] files = listFiles();
    long total = 0;
    for (File file : files) {
      total += file.length();
    }
    dataEvent.addParameter(prefix + "_entries", files.length);
    dataEvent.addParameter(prefix + "_bytes", total);
  }

  private File[] listFiles() {
    File dir = mStorageSupplier.getStorageDirectory();
    File[] files = dir == null ? null : dir.listFiles();
    return files == null ? new File[0] : files;
  }
}
