package com.facebook.photos.thumbnailsource;

import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v4.util.LruCache;

import com.facebook.bitmaps.BitmapResizingParam;
import com.facebook.bitmaps.ThumbnailMaker;
import com.facebook.common.cpu.ProcessorInfoUtil;
import com.facebook.common.errorreporting.FbErrorReporter;
import com.facebook.common.executors.BackgroundExecutorService;
import com.facebook.common.executors.DefaultExecutorService;
import com.facebook.common.executors.ForegroundExecutorService;
import com.facebook.common.time.MonotonicClock;
import com.facebook.inject.Assisted;
import com.facebook.ipc.media.MediaItem;
import com.facebook.sequencelogger.SequenceLogger;
import com.facebook.ui.images.cache.CachedImage;
import com.facebook.ui.images.cache.ImageCache;
import com.facebook.ui.images.cache.ImageCacheKey;
import com.google.common.base.Preconditions;
import com.google.common.collect.Lists;
import com.google.common.collect.Sets;

import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.Stack;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.PriorityBlockingQueue;

import javax.annotation.Nullable;
import javax.inject.Inject;

/**
 * Decodes thumbnails for media items on worker threads and caches them.
 */
public class ThumbnailSource {
  static final String TAG = ThumbnailSource.class.getSimpleName();

  final ImageCache imageCache;
  final BlockingQueue<ThumbnailSource$DecodeJob> decodeQueue;
  final BlockingQueue<ThumbnailSource$DiskCacheJob> diskCacheQueue;
  final Stack<ThumbnailSource$DecodeJob> recycledJobs;
  final ThumbnailMaker thumbnailMaker;
  private final ExecutorService defaultExecutor;
  private final ExecutorService backgroundExecutor;
  private final ExecutorService decodeExecutor;
  private List<Future<Void>> workerFutures;
  private final LruCache<String, ImageCacheKey> thumbnailKeyCache;
  private final LruCache<String, ImageCacheKey> sizedKeyCache;
  final LruCache<String, Boolean> mediaExistsCache;
  final SequenceLogger sequenceLogger;
  final MonotonicClock clock;
  private final ThumbnailSourceCacheUtil cacheUtil;
  private final boolean threadsExperimentEnabled;
  private final boolean priorityQueueEnabled;
  final Set<ThumbnailSource$DecodeJob> pendingJobs;
  private final ProcessorInfoUtil processorInfo;
  final FbErrorReporter errorReporter;

  /**
   * Counts down from Integer.MAX_VALUE, so each later request gets a smaller requestOrder than
   * every earlier one.
   */
  private int jobCounter = Integer.MAX_VALUE;
  /**
   * The constructor always overwrites this default with the injected queueSize.
   */
  private int queueCapacity = 25;

  @Nullable ThumbnailSourceCallback callback;

  @Inject
  public ThumbnailSource(
    ImageCache imageCache,
    @Assisted Integer queueSize,
    @DefaultExecutorService ExecutorService defaultExecutorService,
    @BackgroundExecutorService ExecutorService backgroundExecutorService,
    @ForegroundExecutorService ExecutorService uiExecutorService,
    ThumbnailMaker thumbnailMaker,
    SequenceLogger sequenceLogger,
    MonotonicClock clock,
    ThumbnailSourceThreadsQEManager threadsQEManager,
    ThumbnailSourcePriorityQEManager priorityQueueQEManager,
    ThumbnailSourceCacheUtil cacheUtil,
    ProcessorInfoUtil processorInfo,
    FbErrorReporter fbErrorReporter) {
    this.imageCache = imageCache;
    this.queueCapacity = queueSize;
    this.threadsExperimentEnabled = threadsQEManager.shouldUseForegroundThreads();
    this.priorityQueueEnabled = priorityQueueQEManager.isPriorityQueueEnabled();

    // PriorityBlockingQueue treats queueSize only as an initial capacity and grows as needed.
    // ArrayBlockingQueue is bounded by queueSize, and its offer() fails when full.
    if (priorityQueueEnabled) {
      this.decodeQueue = new PriorityBlockingQueue<>(
          queueSize,
          new ThumbnailSource$1(this));
    } else {
      this.decodeQueue = new ArrayBlockingQueue<>(queueSize);
    }

    this.processorInfo = processorInfo;
    this.diskCacheQueue = new ArrayBlockingQueue<>(queueSize);
    this.recycledJobs = new Stack<>();

    this.defaultExecutor = defaultExecutorService;
    this.backgroundExecutor = backgroundExecutorService;
    this.decodeExecutor = uiExecutorService;

    this.workerFutures = Lists.newArrayList();

    this.thumbnailMaker = thumbnailMaker;

    this.mediaExistsCache = new LruCache<>(200);
    this.thumbnailKeyCache = new LruCache<>(256);
    // Sized keys are cached for only the two most recent path and size pairs.
    this.sizedKeyCache = new LruCache<>(2);

    this.sequenceLogger = sequenceLogger;
    this.clock = clock;
    this.cacheUtil = cacheUtil;
    // Iterating this set needs a lock on the set itself. Single calls such as contains need none.
    this.pendingJobs = Collections.synchronizedSet(Sets.<ThumbnailSource$DecodeJob>newHashSet());
    this.errorReporter = fbErrorReporter;
  }

  /**
   * Returns true if both dimensions of the bitmap exceed 98% of the desired size.
   */
  public static boolean isLargeEnough(Bitmap bitmap, int desiredSize) {
    // For a desired size of 100, both sides must exceed 98. A 99x99 bitmap passes; a 98x120 bitmap
    // does not.
    return bitmap.getWidth() > (desiredSize * 0.98f) && bitmap.getHeight() > (desiredSize * 0.98f);
  }

  /**
   * Start up workers to handle requests.
   */
  public void startWorkers() {
    // May only be called while no workers are running. cancelWorkers() empties the list so this
    // can be called again.
    Preconditions.checkState(workerFutures.isEmpty());

    int processorCount = processorInfo.getProcessorCount();
    // Example worker counts: with 4 processors there are 3 decode workers. With the experiment on,
    // that becomes 2 UI workers and 1 background worker. With 2 processors and the experiment on,
    // backgroundCount becomes -1 and its loop runs zero times.
    int backgroundCount = Math.max(processorCount - 1, 1);
    int uiCount = 0;

    if (threadsExperimentEnabled) {
      uiCount = Math.min(processorCount, 2);
      backgroundCount = backgroundCount - uiCount;
    }

    for (int i = 0; i < uiCount; i++) {
      // These workers go to decodeExecutor, which is the foreground executor.
      workerFutures.add(decodeExecutor.submit(new ThumbnailSource$ThumbnailDecodingWorker(this)));
    }

    for (int i = 0; i < backgroundCount; i++) {
      workerFutures.add(defaultExecutor.submit(new ThumbnailSource$ThumbnailDecodingWorker(this)));
    }

    // Exactly one disk-cache worker runs, however many processors there are.
    workerFutures.add(
        (Future<Void>) backgroundExecutor.submit(new ThumbnailSource$ThumbnailDiskCacheWorker(this)));
  }

  /**
   * Stop any outstanding work on the workers.
   */
  public void cancelWorkers() {
    for (Future future : workerFutures) {
      // cancel(true) interrupts running workers. The disk-cache worker treats InterruptedException
      // as its signal to stop.
      future.cancel(true);
    }

    workerFutures.clear();
    // Queued jobs are dropped, not recycled. The recycled pool is emptied as well.
    decodeQueue.clear();
    diskCacheQueue.clear();
    recycledJobs.clear();
  }

  /**
   * Clear object-related caches, e.g., key caches & mediaExists cache.
   */
  public void clearCaches() {
    mediaExistsCache.evictAll();
    thumbnailKeyCache.evictAll();
    sizedKeyCache.evictAll();
  }

  /**
   * Update the callback that should be receiving thumbnail updates; may be null.
   */
  public void setCallback(@Nullable ThumbnailSourceCallback callback) {
    this.callback = callback;
  }

  /**
   * Returns whether the item has an entry in the media exists cache.
   */
  public boolean isCached(MediaItem mediaItem) {
    return mediaExistsCache.get(mediaItem.getPath()) != null;
  }

  /**
   * Returns whether the item is known to have no media behind it, so no thumbnail can be made.
   */
  public boolean hasFailed(MediaItem mediaItem) {
    return Boolean.FALSE.equals(mediaExistsCache.get(mediaItem.getPath()));
  }

  /**
   * Returns the thumbnail that was previously decoded for this item, if any.
   */
  @Nullable
  public Bitmap getThumbnail(MediaItem mediaItem, int position, BitmapResizingParam resizingParam) {
    // Always passes cacheResult = true. A null return means no cached bitmap was found and a
    // decode was queued, unless one for this item and position is already pending.
    return getThumbnailOrQueue(mediaItem, position, resizingParam, true);
  }

  /**
   * Returns the thumbnail that was previously decoded for this item, if any;
   * otherwise queues a decode job for it.
   */
  @Nullable
  public Bitmap getThumbnailOrQueue(
      MediaItem mediaItem,
      int position,
      BitmapResizingParam resizingParam,
      boolean cacheResult) {
    ImageCacheKey key = getCacheKey(mediaItem, resizingParam.width);

    CachedImage cachedImage = imageCache.get(key);
    Bitmap thumbnail = null;

    if (cachedImage == null) {
      // On a cache miss the caller gets null now. The decode job is queued for workers to pick up.
      enqueueJob(mediaItem, position, key, resizingParam, cacheResult);
    } else {
      thumbnail = cachedImage.getBitmap();
    }

    return thumbnail;
  }

  /**
   * Returns the sized thumbnail that was previously decoded for this item, if any.
   */
  @Nullable
  public Bitmap getSizedThumbnail(
      MediaItem mediaItem,
      int position,
      BitmapResizingParam resizingParam) {
    ImageCacheKey key = getSizedCacheKey(mediaItem, resizingParam.width, resizingParam.height);

    CachedImage cachedImage = imageCache.get(key);
    Bitmap sizedThumbnail = null;

    if (cachedImage == null) {
      enqueueJob(mediaItem, position, key, resizingParam, true);
    } else {
      sizedThumbnail = cachedImage.getBitmap();
    }

    return sizedThumbnail;
  }

  private void enqueueJob(
      MediaItem mediaItem,
      int position,
      ImageCacheKey key,
      BitmapResizingParam resizingParam,
      boolean cacheResult) {
    ThumbnailSource$DecodeJob decodeJob;
    // Jobs are pooled, so a popped job may still hold resizingParam and cacheResult from earlier
    // use until prepare() replaces them.
    if (recycledJobs.empty()) {
      decodeJob = new ThumbnailSource$DecodeJob(this);
    } else {
      decodeJob = recycledJobs.pop();
    }

    // prepare() must run first. equals() and hashCode() compare position and media item, and both
    // throw while mediaItem is null.
    decodeJob.prepare(mediaItem, position, key, resizingParam, jobCounter--, cacheResult);

    if (pendingJobs.contains(decodeJob)) {
      return;
    }

    // remove the item if it's already in the queue since we want to
    // adjust the priority
    if (decodeQueue.contains(decodeJob)) {
      // The job that is removed is the older equal instance. The new one is offered below with a
      // fresh requestOrder and priority.
      decodeQueue.remove(decodeJob);
    }

    // make sure the queue doesn't grow too large by pruning the lowest
    // priority item. we do this even if priority queues are disabled.
    if (decodeQueue.size() > queueCapacity) {
      // An ArrayBlockingQueue never exceeds its capacity, so this only trims a priority queue.
      // That queue then holds at most capacity + 1 jobs; for example, 26 when capacity is 25.
      recycleOldestJob();
    }

    // Only a full ArrayBlockingQueue rejects the offer. Each pass evicts one job until there is
    // room.
    while (!decodeQueue.offer(decodeJob)) {
      recycleOldestJob();
    }
  }

  /**
   * Removes the oldest queued job and pushes it onto the recycled job stack.
   */
  public void recycleOldestJob() {
    // In priority mode this evicts the job with the largest requestOrder, which is the earliest
    // request. On a tie, the job seen last in iteration order is evicted.
    if (priorityQueueEnabled) {
      ThumbnailSource$DecodeJob job = null;
      int priority = Integer.MIN_VALUE;
      for (ThumbnailSource$DecodeJob j : decodeQueue) {
        if (j.requestOrder >= priority) {
          job = j;
          priority = j.requestOrder;
        }
      }

      if (job != null) {
        // remove() can fail if a worker took the job during the scan. In that case nothing is
        // recycled.
        if (decodeQueue.remove(job)) {
          recycledJobs.push(job.reset());
        }
      }
    } else {
      ThumbnailSource$DecodeJob oldestJob;
      try {
        // Takes the head, which in FIFO order is the oldest job. It blocks if workers have emptied
        // the queue in the meantime.
        oldestJob = decodeQueue.take();
        // On interrupt nothing is recycled, and the enqueue loop simply retries its offer.
        recycledJobs.push(oldestJob.reset());
      } catch (InterruptedException ie) {
      }
    }
  }

  private ImageCacheKey getCacheKey(MediaItem mediaItem, int thumbnailSize) {
    // This cache is keyed by path only. Once a key is cached, a later call with a different
    // thumbnailSize still gets the first key.
    ImageCacheKey key = thumbnailKeyCache.get(mediaItem.getPath());

    if (key == null) {
      Uri uri = Uri.parse(mediaItem.getPath());

      switch (mediaItem.getType()) {
        case PHOTO:
          // Photo keys include orientation and size. All other media types share one key per URI
          // that carries neither.
          key = cacheUtil.getGridCacheKey(mediaItem.getOrientation(), uri, thumbnailSize);
          break;
        default:
          key = cacheUtil.getCacheKey(uri);
          break;
      }
      thumbnailKeyCache.put(mediaItem.getPath(), key);
    }

    return key;
  }

  /**
   * Returns the sized cache key associated with the given {@link com.facebook.ipc.media.MediaItem},
   * if any (constructing a key if needed). For photos, this is used in the composer.
   */
  public ImageCacheKey getSizedCacheKey(MediaItem mediaItem, int width, int height) {
    // Keyed by path, width and height.
    String sizedKey = mediaItem.getPath() + ":" + width + "x" + height;
    ImageCacheKey key = sizedKeyCache.get(sizedKey);

    if (key == null) {
      Uri uri = Uri.parse(mediaItem.getPath());

      switch (mediaItem.getType()) {
        case PHOTO:
          key = cacheUtil.getComposerCacheKey(mediaItem.getOrientation(), uri, width, height);
          break;
        default:
          key = cacheUtil.getCacheKey(uri);
          break;
      }
      sizedKeyCache.put(sizedKey, key);
    }

    return key;
  }
}
