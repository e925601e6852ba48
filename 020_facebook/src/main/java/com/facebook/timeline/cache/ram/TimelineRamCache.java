/*
 * Keeps timeline fetch results in memory, grouped into buckets keyed by operation type and profile
 * id; each bucket holds a TimelineSimpleCache of entries keyed by the plan's cache key. Callers
 * read, write and clear through methods that take the instance lock. Sizes are not real bytes but
 * weights from getEntryWeight, and putEntry halves the cache when the running weight exceeds
 * maxBytes. totalBytes and entryCount are kept in step with bucket sizes by updateCounters, which
 * mirrors them into the overall CacheTracker; publishStats then copies them into error-report
 * custom data.
 */
package com.facebook.timeline.cache.ram;

import com.facebook.analytics.PrefetchAnalytics;
import com.facebook.analytics.PrefetchAnalyticsProvider;
import com.facebook.analytics.cache.CacheCounterType;
import com.facebook.analytics.cache.CacheTracker;
import com.facebook.auth.annotations.LoggedInUserId;
import com.facebook.auth.module.String_LoggedInUserIdMethodAutoProvider;
import com.facebook.common.android.RuntimeMethodAutoProvider;
import com.facebook.common.diagnostics.VMMemoryInfo;
import com.facebook.common.errorreporting.FbErrorReporter;
import com.facebook.common.errorreporting.FbErrorReporterImpl;
import com.facebook.common.memory.MemoryManager;
import com.facebook.common.memory.MemoryTrimType;
import com.facebook.common.memory.MemoryTrimmable;
import com.facebook.common.time.Clock;
import com.facebook.common.time.SystemClockMethodAutoProvider;
import com.facebook.fbservice.service.OperationType;
import com.facebook.graphql.model.GraphQLTimelineSection;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.facebook.timeline.cache.TimelineCachePlan;
import com.facebook.timeline.cache.TimelineClearCacheParams;
import com.facebook.timeline.prefetch.Boolean_IsWifiTimelinePrefetchEnabledGatekeeperAutoProvider;
import com.facebook.timeline.prefetch.IsWifiTimelinePrefetchEnabled;
import com.facebook.timeline.protocol.TimelineFirstSectionResult;
import com.facebook.timeline.services.TimelineServiceHandler;
import com.google.common.annotations.VisibleForTesting;
import com.google.common.base.Preconditions;
import com.google.common.collect.Lists;
import com.google.common.collect.MapMaker;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Provider;
import javax.inject.Singleton;

@Singleton
public class TimelineRamCache implements MemoryTrimmable {
  private static final Class<?> tag = TimelineRamCache.class;
  /**
   * Lazily built singleton, guarded by the class lock in getInstance.
   */
  private static TimelineRamCache instance;

  private final FbErrorReporter errorReporter;

  /**
   * Package-private so Bucket can read it in touch and pass it to its entry cache.
   */
  final Clock clock;

  /**
   * Concurrent map, though every method here that changes it holds the instance lock while doing
   * so.
   */
  private final Map<TimelineRamCacheBucketKey, Bucket> buckets;

  private final CacheTracker.Factory cacheTrackerFactory;

  /**
   * Per-operation hit/miss trackers, keyed by getPlanTrackerKey and created on first use in
   * getPlanTracker.
   */
  private final Map<String, CacheTracker> trackers;
  private CacheTracker overallTracker;

  /**
   * Sum of the weights held in every bucket's sizeBytes, changed only through updateCounters and
   * resetCounters.
   */
  private volatile int totalBytes;
  private volatile int entryCount;
  /**
   * Weight cap checked at the start of putEntry.
   */
  private int maxBytes;

  private final @LoggedInUserId Provider<String> loggedInUserIdProvider;

  // Analytics for cache hits in prefetched entries
  private final PrefetchAnalytics prefetchAnalytics;

  private final Boolean isWifiPrefetchEnabled;

  /**
   * One group of entries for a single key; whole buckets are the unit of eviction in trim.
   */
  private static class Bucket {

    final TimelineRamCache cache;

    final TimelineRamCacheBucketKey key;

    final TimelineSimpleCache<String, TimelineRamCacheEntry> entries;
    /**
     * Sum of this bucket's entry weights, adjusted by putEntry by the difference between the new
     * and replaced weights.
     */
    volatile int sizeBytes;
    /**
     * Zero until touch runs; putEntry touches after each insert, so buckets it creates always get
     * a real time.
     */
    volatile long lastAccessTime;
    long ageMs; // Temporary value used for Bucket sorting

    Bucket(TimelineRamCache cache, TimelineRamCacheBucketKey key) {
      this.cache = cache;
      this.key = key;
      this.entries = new TimelineSimpleCache<String, TimelineRamCacheEntry>(cache.clock);
      this.sizeBytes = 0;
    }

    void touch() {
      lastAccessTime = cache.clock.now();
    }
  }

  /**
   * Sorts buckets by descending eviction score so trim evicts the highest score first; the
   * logged-in user's buckets score Long.MIN_VALUE and sort last.
   */
  private static class BucketExpirationComparator implements Comparator<Bucket> {

    final TimelineRamCache cache;

    public BucketExpirationComparator(TimelineRamCache cache) {
      this.cache = cache;
    }

    @Override
    public int compare(Bucket lhs, Bucket rhs) {
      long lhsEvictionScore = getEvictionScore(lhs);
      long rhsEvictionScore = getEvictionScore(rhs);
      // Returning 1 when the left score is smaller puts larger scores ahead, the reverse of
      // natural order.
      if (lhsEvictionScore < rhsEvictionScore) {
        return 1;
      }
      return lhsEvictionScore > rhsEvictionScore ? -1 : 0;
    }

    /**
     * Example: a bucket untouched for 60000 ms and holding weight 30 scores 60000 * 30 / 10 =
     * 180000; getWeight returns 10 for every type, so the divisor only scales the score.
     */
    private long getEvictionScore(Bucket bucket) {
      // Eviction score is a measure of how much we think it's OK to evict
      // this bucket at the moment: the bucket's age times its size, divided
      // by the weight of its type of fetch. Buckets of the logged-in user
      // get the lowest possible score.

      return cache.isOwnedByLoggedInUser(bucket) ?
          Long.MIN_VALUE :
          bucket.ageMs * bucket.sizeBytes / (cache.getWeight(bucket.key.getOperationType()));
    }
  }

  /**
   * Builds the cache from the dependencies the given injector supplies.
   */
  private static TimelineRamCache create(InjectorLike injector) {
    return new TimelineRamCache(
        RuntimeMethodAutoProvider.getInstance(injector),
        String_LoggedInUserIdMethodAutoProvider.getProvider(injector),
        MemoryManager.getInstance(injector),
        FbErrorReporterImpl.getInstance(injector),
        SystemClockMethodAutoProvider.getInstance(injector),
        injector.getInstance(PrefetchAnalyticsProvider.class),
        Boolean_IsWifiTimelinePrefetchEnabledGatekeeperAutoProvider.getInstance(injector),
        injector.getInstance(CacheTracker.Factory.class));
  }

  /**
   * Creates the instance once, under the class lock and inside the singleton scope, using the
   * application injector; with a null injector and no instance yet it returns null.
   */
  public static TimelineRamCache getInstance(@Nullable InjectorLike injector) {
    synchronized(TimelineRamCache.class) {
      if (instance == null && injector != null) {
        // The scope state is saved first so the outer finally restores it even if creation throws.
        ScopeSet scopedObjects = ScopeSet.get();
        byte scopeState = scopedObjects.getScope();

        try {
          SingletonScope singletonScope = injector.getInstance(SingletonScope.class);
          InjectorThreadStack stack = singletonScope.enterScope();

          try {
            instance = create(injector.getApplicationInjector());
          } finally {
            singletonScope.exitScope(stack);
          }
        } finally {
          scopedObjects.exitScope(scopeState);
        }
      }
      return instance;
    }
  }

  /**
   * Registers itself with the MemoryManager as a MemoryTrimmable, which is the route by which
   * trim(MemoryTrimType) can be reached from outside.
   */
  @Inject
  public TimelineRamCache(
      Runtime runtime,
      @LoggedInUserId Provider<String> loggedInUserIdProvider,
      MemoryManager memoryManager,
      FbErrorReporter errorReporter,
      Clock clock,
      PrefetchAnalyticsProvider prefetchAnalyticsProvider,
      @IsWifiTimelinePrefetchEnabled Boolean isWifiPrefetchEnabled,
      CacheTracker.Factory cacheTrackerFactory) {
    this.clock = Preconditions.checkNotNull(clock);
    this.errorReporter = errorReporter;
    this.buckets = new MapMaker()
        .initialCapacity(128)
        .concurrencyLevel(4)
        .makeMap();
    this.totalBytes = 0;
    this.entryCount = 0;
    this.loggedInUserIdProvider = loggedInUserIdProvider;
    this.prefetchAnalytics = prefetchAnalyticsProvider.get("timeline_cache");
    this.isWifiPrefetchEnabled = isWifiPrefetchEnabled;

    VMMemoryInfo memoryInfo = new VMMemoryInfo(runtime);
    // 512 weight units in a low-memory VM, otherwise 1024; at 30 per header entry, 1024 holds 34
    // headers (1020).
    this.maxBytes = (memoryInfo.isLowMemory()) ? (512 * 1) : (1024 * 1);
    this.cacheTrackerFactory = cacheTrackerFactory;
    // Left null until the first getOverallTracker call, so each public method fetches it before
    // touching counters.
    this.overallTracker = null;
    this.trackers = new MapMaker().initialCapacity(10).concurrencyLevel(4).makeMap();
    memoryManager.register(this);
  }

  /**
   * The tracker is fetched first because reportEviction and resetCounters dereference it; the
   * eviction is reported before the reset so it carries the current counts.
   */
  public synchronized void clearAll() {
    overallTracker = getOverallTracker();
    buckets.clear();
    reportEviction(CacheTracker.EvictionReason.USER_FORCED, entryCount, totalBytes);
    resetCounters();
    publishStats();
  }

  /**
   * Counts a miss when either the bucket or the key is absent; only a hit touches the bucket and
   * publishes stats, and a miss returns null.
   */
  public synchronized TimelineRamCacheEntry getEntry(TimelineCachePlan plan) {
    TimelineRamCacheEntry result = null;
    overallTracker = getOverallTracker();
    // Per-operation tracker updated alongside the overall one.
    CacheTracker tracker = getPlanTracker(plan);

    TimelineRamCacheBucketKey bucketKey = createBucketKey(plan.getOperationType(), plan.getProfileId());
    if (!buckets.containsKey(bucketKey)) {
      overallTracker.onMiss();
      tracker.onMiss();
    } else {
      Bucket bucket = buckets.get(bucketKey);
      if (!bucket.entries.containsKey(plan.getCacheKey())) {
        overallTracker.onMiss();
        tracker.onMiss();
      } else {
        result = bucket.entries.get(plan.getCacheKey(), true);

        overallTracker.onHit();
        tracker.onHit();
        // Prefetch analytics are only tracked when wifi prefetching is enabled
        if (isWifiPrefetchEnabled && !plan.shouldSkipPrefetchTracking()) {
          prefetchAnalytics.logCacheHit(Long.toString(plan.getProfileId()));
        }

        // Refreshing lastAccessTime resets the bucket's age, lowering its eviction score in the
        // next trim.
        bucket.touch();
        publishStats();
      }
    }

    return result;
  }

  /**
   * Plain lookup: unlike getEntry it updates no tracker and does not touch the bucket.
   */
  public synchronized boolean containsEntry(TimelineCachePlan plan) {
    TimelineRamCacheBucketKey bucketKey = createBucketKey(plan.getOperationType(), plan.getProfileId());
    return buckets.containsKey(bucketKey)
        ? buckets.get(bucketKey).entries.containsKey(plan.getCacheKey())
        : false;
  }

  /**
   * Trims if over the cap, creates the bucket if needed, then inserts or replaces the entry; a
   * replacement is reported as a stale eviction and leaves the entry count unchanged.
   */
  public synchronized void putEntry(
      TimelineCachePlan plan,
      TimelineRamCacheEntry entry) {

    overallTracker = getOverallTracker();

    // The check uses the total before this insert, so the cache may sit above maxBytes after a put
    // until the next one. Example: total 1100 > 1024 gives trim(0.5), which evicts until the total
    // falls below 550.
    if (totalBytes > maxBytes) {
      trim(0.5);
    }

    TimelineRamCacheBucketKey bucketKey = createBucketKey(plan.getOperationType(), plan.getProfileId());
    if (!buckets.containsKey(bucketKey)) {
      buckets.put(bucketKey, new Bucket(this, bucketKey));
    }

    // A new key adds one entry; a replacement resets this to 0 below.
    long removedBytes = 0;
    int removedEntries = 1;
    Bucket bucket = buckets.get(bucketKey);
    if (bucket.entries.containsKey(plan.getCacheKey())) {
      removedEntries = 0;
      // The old entry is read only to learn its stored weight so the bucket and totals can
      // subtract it.
      TimelineRamCacheEntry oldEntry = bucket.entries.get(plan.getCacheKey(), true);
      removedBytes = oldEntry.getSize();
      reportEviction(CacheTracker.EvictionReason.CONTENT_STALE, 1, removedBytes);
    }

    // The weight is stored on the entry so later removals subtract exactly what was added.
    int entryWeight = getEntryWeight(plan.getOperationType(), entry);
    entry.setSize(entryWeight);
    bucket.entries.put(plan.getCacheKey(), entry);
    // Example: replacing a weight-30 entry with a weight-48 one grows the bucket and the total by
    // 18.
    bucket.sizeBytes += entry.getSize() - removedBytes;
    updateCounters(removedEntries, entry.getSize() - removedBytes);
    bucket.touch();
    publishStats();
  }

  /**
   * Drops the whole bucket for the operation type and profile id in the params; does nothing if
   * there is no such bucket.
   */
  public synchronized void clearBucket(TimelineClearCacheParams params) {
    overallTracker = getOverallTracker();
    TimelineRamCacheBucketKey bucketKey = createBucketKey(params.getOperationType(), params.getProfileId());

    if (buckets.containsKey(bucketKey)) {
      Bucket bucketToClear = buckets.get(bucketKey);
      buckets.remove(bucketKey);
      reportEviction(
          CacheTracker.EvictionReason.USER_FORCED,
          bucketToClear.entries.size(),
          bucketToClear.sizeBytes);
      // Negative deltas subtract the bucket's entries and weight from the totals.
      updateCounters(-bucketToClear.entries.size(), -bucketToClear.sizeBytes);
      publishStats();
    }
  }

  /**
   * Passes the trim type's suggested ratio on; trim(double) rejects ratios outside [0, 1].
   */
  @Override
  public void trim(MemoryTrimType trimType) {
    double ratio = trimType.getSuggestedTrimRatio();
    trim(ratio);
  }

  /**
   * Prefix of every tracker key.
   */
  public String getCacheName() {
    return "timeline_mem";
  }

  /**
   * Header entries weigh 30, section and first-section entries 16 per timeline unit edge, anything
   * else 1; a null entry or payload also weighs 1. Example: a section with 5 units weighs 80.
   */
  @VisibleForTesting
  static int getEntryWeight(OperationType operationType, TimelineRamCacheEntry entry) {
    if (entry == null || entry.getParcelable() == null) {
      return 1;
    }

    if (TimelineServiceHandler.FETCH_HEADER.equals(operationType)) {

      int firstSectionWeight = 30;
      return firstSectionWeight;

    } else if (TimelineServiceHandler.FETCH_SECTION.equals(operationType) ||
        TimelineServiceHandler.FETCH_FIRST_SECTION.equals(operationType)) {

      // These hold a GraphQLTimelineSection
      GraphQLTimelineSection section;
      if (TimelineServiceHandler.FETCH_SECTION.equals(operationType)) {
         section = (GraphQLTimelineSection) entry.getParcelable();
      } else {
        // A first-section result wraps its section in firstSection, which may be null and then
        // weighs 1.
        section = ((TimelineFirstSectionResult) entry.getParcelable()).firstSection;
      }

      final int sectionUnitWeight = 16;
      return section != null && section.hasTimelineUnits() ?
          sectionUnitWeight * section.getTimelineUnits().getEdges().size() :
          1;
    }

    return 1;
  }

  /**
   * The ratio is the share of the current total to free; buckets are removed whole in descending
   * score order until the total falls below what should remain.
   */
  private void trim(double ratio) {
    Preconditions.checkArgument(ratio >= 0 && ratio <= 1, "trimRatio should be in range [0..1]");

    synchronized (this) {
      overallTracker = getOverallTracker();

      // Despite its name this is the weight that should remain: total 1100 at ratio 0.2 gives 1100
      // - 220 = 880.
      long bytesToFree = (long) totalBytes - (long) (totalBytes * ratio);

      // Sort the buckets so that those with the highest score get
      // evicted first
      List<Bucket> bucketsToSort = Lists.newArrayList(buckets.values());
      for (Bucket bucket : bucketsToSort) {
        // Calculate a temporary age for each bucket
        bucket.ageMs = clock.now() - bucket.lastAccessTime;
      }

      Collections.sort(bucketsToSort, new BucketExpirationComparator(this));

      int numBucketsEvicted = 0;
      long evictedBytesCount = 0;

      // Evict buckets until the cache size drops below the target
      for (Bucket bucket : bucketsToSort) {
        // Checked before each removal; at ratio 1 the target is 0, which the total never drops
        // below, so every bucket is evicted, the user's own included.
        if (totalBytes < bytesToFree) {
          break;
        }

        buckets.remove(bucket.key);
        // Accumulates entry counts, not bucket counts, and is passed to reportEviction as the
        // number of removed entries.
        numBucketsEvicted = numBucketsEvicted + bucket.entries.size();
        evictedBytesCount = evictedBytesCount + bucket.sizeBytes;
        updateCounters(-bucket.entries.size(), -bucket.sizeBytes);
      }

      // Nothing is reported when no entries were evicted.
      if (numBucketsEvicted > 0) {
        reportEviction(CacheTracker.EvictionReason.CACHE_FULL, numBucketsEvicted, evictedBytesCount);
      }

      publishStats();
    }
  }

  /**
   * Callers must set overallTracker first, as each caller does through getOverallTracker, or this
   * dereferences null.
   */
  private void updateCounters(int entriesDelta, long bytesDelta) {
    entryCount += entriesDelta;
    overallTracker.addEntries(entriesDelta);

    totalBytes += bytesDelta;
    overallTracker.addBytes(bytesDelta);
  }

  private void resetCounters() {
    totalBytes = 0;
    overallTracker.setCounter(CacheCounterType.BYTES_COUNT, 0L);

    entryCount = 0;
    overallTracker.setCounter(CacheCounterType.ENTRIES_COUNT, 0L);
  }

  private void reportEviction(CacheTracker.EvictionReason reason, int removedEntries, long removedBytes) {
    overallTracker.onEviction(reason, removedEntries, removedBytes);
  }

  /**
   * Attaches the current entry count and total weight as strings to the error reporter's custom
   * data.
   */
  private void reportStats() {
    errorReporter.putCustomData(
        "timeline_ram_cache_entries",
        Integer.toString(this.entryCount));

    errorReporter.putCustomData(
        "timeline_ram_cache_size",
        Integer.toString(this.totalBytes));
  }

  private void publishStats() {
    reportStats();
  }

  // Creates a new overall tracker whenever the tracker key changes
  private CacheTracker getOverallTracker() {
    // A new tracker is seeded with the current totals so its counts continue from the cache's real
    // state.
    String trackerKey = getOverallTrackerKey();
    if (overallTracker == null || !overallTracker.getName().equals(trackerKey)) {
      overallTracker = cacheTrackerFactory.create(trackerKey);
      overallTracker.setBytesCount(totalBytes);
      overallTracker.setEntriesCount(entryCount);
    }
    return overallTracker;
  }

  /**
   * Creates one tracker per key on first use; runs under getEntry's lock.
   */
  private CacheTracker getPlanTracker(TimelineCachePlan plan) {
    String trackerKey = getPlanTrackerKey(plan);
    if (!trackers.containsKey(trackerKey)) {
      trackers.put(trackerKey, cacheTrackerFactory.create(trackerKey));
    }
    return trackers.get(trackerKey);
  }

  @VisibleForTesting
  String getPlanTrackerKey(TimelineCachePlan plan) {
    // One tracker per operation type, named "timeline_mem_" followed by the operation's name.
    return getCacheName() + "_" + plan.getOperationType().getName();
  }

  @VisibleForTesting
  String getOverallTrackerKey() {
    return getCacheName() + "_overall";
  }

  private static TimelineRamCacheBucketKey createBucketKey(OperationType operationType, long profileId) {
    return new TimelineRamCacheBucketKey(operationType, profileId);
  }

  /**
   * The argument is ignored; every operation type weighs 10.
   */
  private int getWeight(OperationType opType) {
    return 10;
  }

  /**
   * True only for header buckets whose user id, as a string, equals the logged-in user id.
   */
  private boolean isOwnedByLoggedInUser(Bucket bucket) {
    return bucket.key.isSelfTimeline() &&
        String.valueOf(bucket.key.getUserId()).equals(loggedInUserIdProvider.get());
  }
}
