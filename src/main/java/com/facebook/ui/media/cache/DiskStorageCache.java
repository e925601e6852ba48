/*
 * Keeps one file per key in the supplier's folder, with the folder looked up again on each call,
 * so a missing folder makes the cache disabled rather than failing. insert writes through a
 * private temp file renamed into place, then evicts, either at once or a moment later on the
 * worker manager. getResource and probe refresh a file's time, which sets the default eviction
 * order. evictToBudget sorts the files by the policy or by age and deletes them until the total
 * fits the main size, halved toward the current total when free space runs low. Reads and probes
 * update the cache tracker and files' times; eviction is synchronized on the cache.
 */
package com.facebook.ui.media.cache;

import com.facebook.analytics.cache.CacheTracker;
import com.facebook.analytics.counter.AnalyticCounters;
import com.facebook.analytics.logger.HoneyClientEvent;
import com.facebook.cache.BudgetedDiskCache;
import com.facebook.cache.CacheSyndicator;
import com.facebook.common.binaryresource.BinaryResource;
import com.facebook.common.binaryresource.FileBinaryResource;
import com.facebook.common.errorreporting.FbErrorReporter;
import com.facebook.common.time.Clock;
import com.facebook.common.util.TriState;
import com.facebook.delayedworker.DelayedWorkerManager;
import com.facebook.ui.disk.DiskUsageUtil;
import com.facebook.ui.media.cache.eviction.EvictionPolicy;
import com.google.inject.util.Providers;

import org.apache.commons.io.FileUtils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.annotation.Nullable;
import javax.inject.Provider;

/**
 * A file cache that keeps one file per key in the folder of its storage supplier. Reading or
 * probing an entry marks it as just used; when the files pass the main size, the least recently
 * used are removed until they are back under it.
 */
public class DiskStorageCache<KeyT extends MediaCacheKey>
    implements FileCache<KeyT>, BudgetedDiskCache {
  /**
   * Marks finished entries; the name before it is the key's hex hash, "_" and its length.
   */
  private static final String SUFFIX = ".cnt";
  /**
   * Temp files live in the same folder and are counted and deleted with the rest by listFiles.
   */
  private static final String TEMP_SUFFIX = ".tmp";

  /**
   * The sizes of a disk cache, in bytes: the free space below which it stops growing, the size it
   * is kept to, and the most it may take.
   */
  public static class Params {
    private final long lowDiskSpaceBytes;
    private final Provider<Long> mainCacheSizeBytes;
    private final Provider<Long> maxCacheSizeBytes;
    /**
     * Read per failed write, so a changing setting applies to the next failure.
     */
    private final Provider<TriState> shouldWtfOnWriteError;

    public Params(long lowDiskSpaceBytes, long mainCacheSizeBytes, long maxCacheSizeBytes) {
      // Fixed sizes, and failed writes are never reported as errors.
      this(lowDiskSpaceBytes, Providers.of(mainCacheSizeBytes), Providers.of(maxCacheSizeBytes),
          Providers.of(TriState.NO));
    }

    /**
     * The sizes are asked for on each eviction, so a setting that changes them takes effect on
     * the next one. A failed write is reported as an error when shouldWtfOnWriteError says YES.
     */
    public Params(
        long lowDiskSpaceBytes,
        Provider<Long> mainCacheSizeBytes,
        Provider<Long> maxCacheSizeBytes,
        Provider<TriState> shouldWtfOnWriteError) {
      this.lowDiskSpaceBytes = lowDiskSpaceBytes;
      this.mainCacheSizeBytes = mainCacheSizeBytes;
      this.maxCacheSizeBytes = maxCacheSizeBytes;
      this.shouldWtfOnWriteError = shouldWtfOnWriteError;
    }

    public long getLowDiskSpaceBytes() {
      return lowDiskSpaceBytes;
    }

    public long getMainCacheSizeBytes() {
      // The provider is asked on each call, so evictToBudget always uses the current value.
      return mainCacheSizeBytes.get();
    }

    public long getMaxCacheSizeBytes() {
      return maxCacheSizeBytes.get();
    }

    boolean shouldWtfOnWriteError() {
      // Only YES counts; NO and UNSET both keep failed writes from being reported as errors.
      return shouldWtfOnWriteError.get() == TriState.YES;
    }
  }

  /** How long after a write the eviction runs, when a worker manager is given. */
  static final long EVICTION_DELAY_MS = 1000;

  private final DiskStorageSupplier mStorageSupplier;
  private final CacheTracker mCacheTracker;
  private final Clock mClock;
  private final String mName;
  private final Params mParams;
  private final CacheEventLogger mCacheEventLogger;
  @Nullable private final FbErrorReporter mErrorReporter;
  @Nullable private final DiskUsageUtil mDiskUsageUtil;
  @Nullable private final AnalyticCounters mWriteCounters;
  @Nullable private final String mWriteCounterName;
  @Nullable private final Provider<EvictionPolicy> mEvictionPolicyProvider;
  @Nullable private final DelayedWorkerManager mDelayedWorkerManager;

  public DiskStorageCache(
      DiskStorageSupplier storageSupplier,
      CacheTracker.Factory cacheTrackerFactory,
      Clock clock,
      String name,
      Params params,
      CacheEventLogger cacheEventLogger) {
    // With no policy, worker manager or disk usage tool, evictions run after each write, order
    // files by age and sum sizes file by file.
    this(storageSupplier, null, null, cacheTrackerFactory, clock, name, params, cacheEventLogger,
        null, null, null, null);
  }

  /**
   * A cache that counts the bytes it writes under writeCounterName, orders eviction by the
   * policy, and evicts a moment after writes (on the worker manager) instead of after each one.
   */
  public DiskStorageCache(
      DiskStorageSupplier storageSupplier,
      @Nullable FbErrorReporter errorReporter,
      @Nullable DiskUsageUtil diskUsageUtil,
      CacheTracker.Factory cacheTrackerFactory,
      Clock clock,
      String name,
      Params params,
      CacheEventLogger cacheEventLogger,
      @Nullable AnalyticCounters writeCounters,
      @Nullable String writeCounterName,
      @Nullable Provider<EvictionPolicy> evictionPolicyProvider,
      @Nullable DelayedWorkerManager delayedWorkerManager) {
    mStorageSupplier = storageSupplier;
    mErrorReporter = errorReporter;
    mDiskUsageUtil = diskUsageUtil;
    // The tracker is named for the cache plus "_disk".
    mCacheTracker = cacheTrackerFactory.create(name + "_disk");
    mClock = clock;
    mName = name;
    mParams = params;
    mCacheEventLogger = cacheEventLogger;
    mWriteCounters = writeCounters;
    mWriteCounterName = writeCounterName;
    mEvictionPolicyProvider = evictionPolicyProvider;
    mDelayedWorkerManager = delayedWorkerManager;
  }

  @Override
  public String getName() {
    return mName;
  }

  @Override
  public boolean isEnabled() {
    // Asks the supplier each time, so a folder that can't be made disables the cache without an
    // exception.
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
    // Refreshing the time on a hit moves the entry to the back of the default eviction order.
    file.setLastModified(mClock.now());
    mCacheTracker.onHit();
    return new FileBinaryResource(file);
  }

  /**
   * Changes neither the file's time nor the hit and miss counts.
   */
  @Override
  public boolean hasKey(KeyT key) {
    File file = fileOf(key);
    return file != null && file.exists();
  }

  /**
   * Refreshes the file's time like a hit but does not count one.
   */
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
    File temp = null;
    try {
      // A temp file of this writer's own: two writers of one key don't write over each other.
      temp = File.createTempFile(file.getName(), TEMP_SUFFIX, file.getParentFile());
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
      // Removes a half-written temp file; deleteQuietly also accepts null when creating the temp
      // failed.
      FileUtils.deleteQuietly(temp);
      mCacheEventLogger.logCacheError(mName, "write failed: " + key.getCacheKey(), e);
      if (mErrorReporter != null && mParams.shouldWtfOnWriteError()) {
        mErrorReporter.softReport(mName, "write failed: " + key.getCacheKey(), e);
      }
      // Callers get an unchecked exception; no cache entry is left for the key.
      throw new RuntimeException(e);
    }
    // Set after the rename, so a new entry counts as just used and is evicted last by age.
    file.setLastModified(mClock.now());
    if (mWriteCounters != null && mWriteCounterName != null) {
      // Counts the finished file's bytes, only when both a counter set and a name are given.
      mWriteCounters.increment(mWriteCounterName, file.length());
    }
    if (mDelayedWorkerManager != null) {
      // Delays eviction so that a burst of writes can share one pass instead of one per write.
      mDelayedWorkerManager.scheduleOnce("evict_" + mName, new Runnable() {
        @Override
        public void run() {
          evictToBudget();
        }
      }, EVICTION_DELAY_MS);
    } else {
      evictToBudget();
    }
    return new FileBinaryResource(file);
  }

  @Override
  public void clearAll() {
    // Deletes every file in the folder, temps included; the tracker is told of a forced eviction
    // with zero counts.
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
    List<File> files = new ArrayList<File>(Arrays.asList(listFiles()));
    File dir = mStorageSupplier.getStorageDirectory();
    long total = 0;
    if (mDiskUsageUtil != null) {
      // The disk usage tool measures the whole folder; without it, only the listed files are
      // summed.
      total = mDiskUsageUtil.getSizeBytes(dir);
    } else {
      for (File file : files) {
        total += file.length();
      }
    }
    long budget = mParams.getMainCacheSizeBytes();
    // When free space is below the low mark, the budget drops to half the current total: with a
    // 100 MB budget and 60 MB stored, it becomes 30 MB, so about 30 MB is freed.
    if (dir != null && mParams.getLowDiskSpaceBytes() > 0
        && dir.getUsableSpace() < mParams.getLowDiskSpaceBytes()) {
      budget = Math.min(budget, total / 2);
    }
    if (total <= budget) {
      return;
    }
    if (mEvictionPolicyProvider != null) {
      // The policy sorts the list in place; the files it puts first are deleted first.
      mEvictionPolicyProvider.get().sortForEviction(files);
    } else {
      Collections.sort(files, new Comparator<File>() {
        @Override
        public int compare(File a, File b) {
          // Oldest time first, so entries least recently read, probed or written go first.
          return Long.compare(a.lastModified(), b.lastModified());
        }
      });
    }
    long removedEntries = 0;
    long removedBytes = 0;
    for (File file : files) {
      // Stops as soon as the total fits, so only as many files as needed are deleted.
      if (total <= budget) {
        break;
      }
      long length = file.length();
      // A file that can't be deleted is not subtracted, so the loop goes on to the next one.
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
    // Counts and sums every file in the folder, temps included.
    dataEvent.addParameter(prefix + "_entries", files.length);
    dataEvent.addParameter(prefix + "_bytes", total);
  }

  private File[] listFiles() {
    File dir = mStorageSupplier.getStorageDirectory();
    File[] files = dir == null ? null : dir.listFiles();
    // An empty array both when there is no folder and when listing it fails.
    return files == null ? new File[0] : files;
  }
}
