/*
 * Decides whether a media resource is sent in chunks and runs the chunked upload, with one
 * instance per user scope. shouldUseChunkedUpload answers true for a key already in
 * uploadInfoCache; otherwise it answers true only for videos whose experiment config is enabled.
 * uploadChunked fetches or creates the cached ChunkedUploadInfo for the key, uploads chunk 1 to
 * get a session id or resumes a stored one, and sends the remaining chunks in parallel up to the
 * config limit, backing off after failures. It then runs uploadMethod with the session id to get
 * the id it returns. chunkCountHint is shared by all uploads through the instance:
 * computeChunkSize reads it, and each upload shrinks it after an exception or grows it after a run
 * with no failed request.
 */
package com.facebook.messaging.media.upload;

import android.content.Context;

import com.facebook.abtest.qe.bootstrap.framework.QuickExperimentController;
import com.facebook.abtest.qe.framework.QuickExperimentControllerImpl;
import com.facebook.auth.module.UserScopeMethodAutoProvider;
import com.facebook.auth.userscope.UserScope;
import com.facebook.auth.userscope.UserScopeInfo;
import com.facebook.auth.userscope.UserScoped;
import com.facebook.auth.viewercontext.ViewerContext;
import com.facebook.base.broadcast.FbBroadcastManager;
import com.facebook.base.broadcast.LocalBroadcast;
import com.facebook.base.broadcast.LocalFbBroadcastManager;
import com.facebook.common.executors.AndroidThreadUtil;
import com.facebook.common.executors.DefaultAndroidThreadUtil;
import com.facebook.common.tempfile.BackingFileResolver;
import com.facebook.http.protocol.ApiMethodRunner;
import com.facebook.http.protocol.ApiMethodRunnerImpl;
import com.facebook.http.protocol.ApiMethodRunnerParams;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ProvisioningException;
import com.facebook.inject.ScopeSet;
import com.facebook.ui.media.attachments.MediaResource;
import com.google.common.base.Preconditions;
import com.google.common.cache.Cache;
import com.google.common.cache.CacheBuilder;

import java.io.File;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import javax.annotation.concurrent.GuardedBy;
import javax.annotation.concurrent.ThreadSafe;
import javax.inject.Inject;

@UserScoped
@ThreadSafe
public class MediaChunkedUploadManager {

  /**
   * Counts attempts, not retries, of the final upload call: a failing call runs five times, with a
   * pause of MILLIS_BETWEEN_RETRIES milliseconds after each of the first four.
   */
  private static final int MAX_RETRIES = 5;
  private static final int MILLIS_BETWEEN_RETRIES = 100;

  /**
   * Lazily created identity object under which the instance is stored in each user scope's object
   * map; one object serves all scopes, so there is one instance per scope rather than one
   * globally.
   */
  private static volatile Object scopeKey;

  /**
   * Used as a chunk size in bytes, since computeChunkSize compares it with file lengths; 0 means
   * unset, and uploads scale it up or down by a factor of four.
   */
  private final AtomicInteger chunkCountHint;
  private final QuickExperimentController quickExperimentController;
  private final ChunkedUploadQuickExperiment chunkedUploadExperiment;
  private final AndroidThreadUtil threadUtil;
  private final ApiMethodRunner apiMethodRunner;
  private final BackingFileResolver backingFileResolver;
  private final FbBroadcastManager broadcastManager;
  private final MediaUploadMethod uploadMethod;
  private final ExponentialBackoffApplier backoffApplier;
  private final ChunkedUploaderFactory uploaderFactory;

  /**
   * Lets a later call with the same key resume the stored session and its remaining chunks;
   * entries expire a fixed time after they are written, and every access is inside a synchronized
   * (this) block.
   */
  @GuardedBy("this")
  private final Cache<String, ChunkedUploadInfo> uploadInfoCache;

  private static MediaChunkedUploadManager newInstance(InjectorLike injector) {
    return new MediaChunkedUploadManager(
        MediaUploadMethod.getInstance(injector),
        QuickExperimentControllerImpl.getInstance(injector),
        ChunkedUploadQuickExperiment.getInstance(injector),
        ApiMethodRunnerImpl.getInstance(injector),
        LocalFbBroadcastManager.getInstance(injector),
        BackingFileResolver.getInstance(injector),
        DefaultAndroidThreadUtil.getInstance(injector),
        ChunkedUploaderFactory.getInstance(injector));
  }

  /**
   * Returns the instance kept for the current user scope, creating it on first use.
   */
  public static MediaChunkedUploadManager getInstance(InjectorLike injector) {
    // Double-checked creation of scopeKey; the field is volatile, so other threads see the fully
    // published object.
    if (scopeKey == null) {
      synchronized (MediaChunkedUploadManager.class) {
        if (scopeKey == null) {
          scopeKey = new Object();
        }
      }
    }
    ScopeSet scopeSet = ScopeSet.get();
    UserScope userScope = (UserScope) UserScopeMethodAutoProvider.getUserScope();
    Context context = injector.getScopeAwareInjector().getInjectorThreadStack().getContext();
    if (context == null) {
      throw new ProvisioningException("Called user scoped provider outside of context scope");
    }
    UserScopeInfo scopeInfo = userScope.getScopeInfo(context);
    try {
      ConcurrentMap scopedObjects = scopeInfo.getScopedObjects();
      Object instance = scopedObjects.get(scopeKey);
      // A scope can hold NULL_INSTANCE under this key, in which case callers get null rather than
      // a new manager.
      if (instance == UserScope.NULL_INSTANCE) {
        return null;
      }
      if (instance == null) {
        // The manager is built inside the user scope so that its dependencies come from that
        // user's injector; finally blocks exit both scopes even if construction throws.
        byte previousScope = scopeSet.enterScope((byte) 4);
        try {
          InjectorThreadStack stack = userScope.enterScope(scopeInfo);
          MediaChunkedUploadManager manager;
          try {
            manager = newInstance(stack.getCurrentInjector());
          } finally {
            UserScope.exitScope(stack);
          }
          // If another thread stored a manager first, putIfAbsent returns that one and the manager
          // just built is dropped, so all callers share one instance per scope.
          instance = scopedObjects.putIfAbsent(scopeKey, manager);
          if (instance == null) {
            instance = manager;
          }
        } finally {
          scopeSet.exitScope(previousScope);
        }
      }
      return (MediaChunkedUploadManager) instance;
    } finally {
      // Released on every path, including the early null return.
      scopeInfo.release();
    }
  }

  @Inject
  MediaChunkedUploadManager(
      MediaUploadMethod uploadMethod,
      QuickExperimentController quickExperimentController,
      ChunkedUploadQuickExperiment chunkedUploadExperiment,
      ApiMethodRunner apiMethodRunner,
      @LocalBroadcast FbBroadcastManager broadcastManager,
      BackingFileResolver backingFileResolver,
      AndroidThreadUtil threadUtil,
      ChunkedUploaderFactory uploaderFactory) {
    this.chunkCountHint = new AtomicInteger(0);
    this.uploadMethod = uploadMethod;
    this.quickExperimentController = quickExperimentController;
    this.chunkedUploadExperiment = chunkedUploadExperiment;
    this.apiMethodRunner = apiMethodRunner;
    this.broadcastManager = broadcastManager;
    this.backingFileResolver = backingFileResolver;
    this.threadUtil = threadUtil;
    this.uploaderFactory = uploaderFactory;

    // The backoff state belongs to the manager, so all uploads through this instance share one
    // delay sequence.
    backoffApplier = new ExponentialBackoffApplier(threadUtil);
    uploadInfoCache = CacheBuilder.newBuilder()
        .expireAfterWrite(2073600000L, TimeUnit.MILLISECONDS)
        .build();
  }

  public final boolean shouldUseChunkedUpload(String uploadKey, MediaResource mediaResource) {
    boolean shouldChunk;
    long fileSize = getFileSize(mediaResource);
    // A size of 0 from both the resource and its backing file means no chunking.
    if (fileSize == 0) {
      shouldChunk = false;
    } else {
      synchronized (this) {
        ChunkedUploadInfo uploadInfo = uploadInfoCache.getIfPresent(uploadKey);
        if (uploadInfo != null) {
          // An upload was in progress when resource started being sent, always send chunked now
          return true;
        }
      }
      ChunkedUploadQuickExperiment.Config config =
          (ChunkedUploadQuickExperiment.Config) quickExperimentController.getConfig(chunkedUploadExperiment);
      switch (mediaResource.getType()) {
        case VIDEO:
          // Exposure is logged only for videos, the one type whose result the experiment decides,
          // before its enabled flag is read.
          quickExperimentController.logExposure(chunkedUploadExperiment);
          shouldChunk = config.enabled;
          break;

        default:
          shouldChunk = false;
          break;
      }
    }
    return shouldChunk;
  }

  public final String uploadChunked(
      String uploadKey,
      MediaResource mediaResource,
      ViewerContext viewerContext,
      AtomicReference<Map<String, String>> extraHeadersRef) {
    ChunkedUploadQuickExperiment.Config config =
        (ChunkedUploadQuickExperiment.Config) quickExperimentController.getConfig(chunkedUploadExperiment);
    // The backing file gives the real byte length, which both sizes the chunks and must match a
    // cached entry before that entry is reused.
    File backingFile = backingFileResolver.getBackingFile(mediaResource.getUri());
    Preconditions.checkNotNull(backingFile, "Unable to retrieve the object file.");
    ChunkedUploadInfo uploadInfo = getOrCreateUploadInfo(uploadKey, backingFile.length());
    final List<Integer> chunksToUpload = uploadInfo.chunksToUpload;
    final int totalChunks = chunksToUpload.size();
    boolean wasFirstAttemptClean = true;

    ChunkedUploadMetricsBuilder metricsBuilder = new ChunkedUploadMetricsBuilder();
    Preconditions.checkNotNull(mediaResource.getMimeType(), "Mime is null.");
    // Both thresholds are percentages of the totals in integer arithmetic, e.g. 13 chunks at
    // chunkCountPercent 50 gives 13 * 50 / 100 = 6, and a 10000-byte file at fileLengthPercent 30
    // gives 3000.
    ChunkedUploaderFactory.Params params = new ChunkedUploaderFactory.Params(
        uploadKey,
        uploadInfo.chunkSize,
        backingFile,
        mediaResource.getMimeType(),
        totalChunks * config.chunkCountPercent / 100,
        backingFile.length() * config.fileLengthPercent / 100l,
        viewerContext);
    ChunkedUploaderFactory.ChunkedUploader uploader = uploaderFactory.create(params);
    // Set before the try block, so the caller holds the extras map even when the upload later
    // throws.
    extraHeadersRef.set(metricsBuilder.getExtras());
    metricsBuilder.setChunkSize((long) uploadInfo.chunkSize);
    metricsBuilder.setExperimentGroup(config.experimentGroup);
    metricsBuilder.setChunkCount(uploadInfo.chunksToUpload.size());
    metricsBuilder.setMaxParallelChunks(config.maxParallelChunks);
    metricsBuilder.setStatus(ChunkedUploadMetricsBuilder.UploadStatus.UPLOAD_STARTED);

    try {
      if (uploadInfo.sessionId.get() == null) {
        // Upload first chunk to establish the session ID.
        Preconditions.checkState(!chunksToUpload.isEmpty(), "chunksToUpload is empty");
        Integer firstChunk = chunksToUpload.get(0);
        Preconditions.checkState(firstChunk == 1, "First chunk should be 1. firstChunk : "
            + firstChunk);
        uploader.uploadChunk(firstChunk);
        // Chunk 1 is retried with backoff until it succeeds; this loop has no attempt limit, so
        // only an exception leaves it while requests keep failing. wasFirstAttemptClean records
        // that a retry happened.
        while (!uploader.lastRequestSucceeded()) {
          backoffApplier.backOff();
          wasFirstAttemptClean = false;
          uploader.uploadChunk(firstChunk);
        }
        backoffApplier.reset();
        // firstChunk is an Integer, so this calls remove(Object) and removes the value 1, not the
        // element at index 1.
        chunksToUpload.remove(firstChunk);

        Preconditions.checkNotNull(uploader.getSessionId(),
            "First chunk upload should have retrieved the sessionID");
        // compareAndSet keeps a session id that another call on the same key has already stored;
        // chunks the uploader reports as done are then dropped from the shared list.
        uploadInfo.sessionId.compareAndSet(null, uploader.getSessionId());
        chunksToUpload.removeAll(uploader.getUploadedChunks());
      } else {
        // Resuming an already started session.
        metricsBuilder.markSessionResumed();
        uploader.resumeSession(uploadInfo.sessionId.get());
      }

      double progress;
      // At this point progress is one chunk's share in both branches, e.g. 0.25 for 4 chunks, even
      // when a resumed session has already finished more.
      progress = 1.0d / totalChunks;
      metricsBuilder.setProgress(progress * 100);
      metricsBuilder.setStatus(ChunkedUploadMetricsBuilder.UploadStatus.SESSION_ID_RETRIEVED);
      broadcastProgress(mediaResource, progress);

      // Each round fills free parallel slots, resets or applies backoff depending on the last
      // request, removes finished chunks and reports the done fraction; the list is shared through
      // the cache, so an interrupted upload leaves only the unfinished chunks for the next call.
      while (!chunksToUpload.isEmpty()) {
        boolean canUpload = true;
        // Start one chunk at a time until the parallel limit is hit or no chunk is accepted.
        while (canUpload && uploader.getInFlightChunkCount() < config.maxParallelChunks) {
          canUpload = false;
          for (Integer chunk : chunksToUpload) {
            // A true return counts as a chunk started; the scan then restarts from the head of the
            // list.
            if (uploader.uploadChunk(chunk)) {
              canUpload = true;
              break;
            }
          }
        }
        if (uploader.lastRequestSucceeded()) {
          backoffApplier.reset();
        } else {
          backoffApplier.backOff();
          wasFirstAttemptClean = false;
        }
        chunksToUpload.removeAll(uploader.getUploadedChunks());
        // For example, 13 chunks with 3 left gives (13 - 3) / 13, about 0.77.
        progress = (double) (totalChunks - chunksToUpload.size()) / totalChunks;
        metricsBuilder.setProgress(progress * 100);
        broadcastProgress(mediaResource, progress);
      }
    } catch (CancellationException e) {
      // Cancellation is rethrown before the generic handler, so it does not shrink the size hint.
      throw e;
    } catch (Exception e) {
      // Shrink the chunk size hint after a failed upload.
      int currentChunkCount = chunkCountHint.get();
      // The hint is divided by four (shift right by 2) but not below minChunkSize, e.g. 1000000
      // becomes 250000; compareAndSet skips the update if another upload changed the hint in the
      // meantime.
      chunkCountHint.compareAndSet(currentChunkCount,
          Math.max(currentChunkCount >> 2, config.minChunkSize));
      // sneakyThrow rethrows checked exceptions unchanged without a throws clause.
      throw sneakyThrow(e);
    } finally {
      // Request counts are recorded on success and failure alike.
      metricsBuilder.setRequestCount(uploader.getRequestCount());
      metricsBuilder.setFailedRequestCount(uploader.getFailedRequestCount());
    }
    metricsBuilder.setStatus(ChunkedUploadMetricsBuilder.UploadStatus.CHUNKS_UPLOADED);
    if (wasFirstAttemptClean) {
      // Grow the chunk size hint after an upload without any failed request.
      int currentChunkCount = chunkCountHint.get();
      // Multiplied by four up to maxChunkSize, e.g. 250000 becomes 1000000 unless the cap is
      // lower; a concurrent change turns the update into a no-op.
      chunkCountHint.compareAndSet(currentChunkCount,
          Math.min(currentChunkCount << 2, config.maxChunkSize));
    }
    broadcastProgress(mediaResource, 1.0d);
    String id;
    int attempt = 0;
    // The stored session id is passed to uploadMethod to finish the upload and obtain the id
    // returned to the caller.
    while (true) {
      id = null;
      try {
        if (attempt < MAX_RETRIES) {
          id = apiMethodRunner.run(
              uploadMethod,
              new MediaUploadMethod.Params(
                  mediaResource,
                  0,
                  true,
                  uploadInfo.sessionId.get()),
              new ApiMethodRunnerParams());
        }
        break;
      } catch (Exception e) {
        ++attempt;
        if (attempt >= MAX_RETRIES) {
          throw sneakyThrow(e);
        }
        // The pause blocks the calling thread between attempts.
        threadUtil.sleep(MILLIS_BETWEEN_RETRIES);
      }
    }
    metricsBuilder.setStatus(ChunkedUploadMetricsBuilder.UploadStatus.VIDEO_UPLOAD_COMPLETED);
    return id;
  }

  private void broadcastProgress(final MediaResource mediaResource, double progress) {
    broadcastManager.sendBroadcast(MediaUploadEvents.createProgressEvent(mediaResource, progress));
  }

  /**
   * Falls back to the backing file's length when the resource reports 0.
   */
  private long getFileSize(MediaResource mediaResource) {
    long fileSize = mediaResource.getFileSize();
    if (fileSize == 0) {
      fileSize = backingFileResolver.getBackingFileLength(mediaResource.getUri());
    }
    return fileSize;
  }

  private ChunkedUploadInfo getOrCreateUploadInfo(String uploadKey, long fileSize) {
    ChunkedUploadInfo uploadInfo;
    // The size is computed outside the lock and used only if a new entry has to be created.
    int chunkSize = computeChunkSize(fileSize);
    synchronized (this) {
      uploadInfo = uploadInfoCache.getIfPresent(uploadKey);
      // A cached entry is reused only for the same file size; a different size replaces it,
      // dropping its session id and remaining chunks.
      if (uploadInfo == null || uploadInfo.fileSize != fileSize) {
        uploadInfo = new ChunkedUploadInfo(chunkSize, fileSize);
        uploadInfoCache.put(uploadKey, uploadInfo);
      }
    }
    return uploadInfo;
  }

  private int computeChunkSize(long fileSize) {
    ChunkedUploadQuickExperiment.Config config =
        (ChunkedUploadQuickExperiment.Config) quickExperimentController.getConfig(chunkedUploadExperiment);

    // An unset hint is seeded from config.initialChunkSize; compareAndSet lets only the first
    // caller store it.
    int chunkSize = chunkCountHint.get();
    if (chunkSize == 0) {
      chunkSize = config.initialChunkSize;
      chunkCountHint.compareAndSet(0, chunkSize);
    }
    int stepSize = config.maxParallelChunks;
    // A file smaller than the hint goes as one chunk of the hint's size, without the min/max
    // clamp.
    if (fileSize < chunkSize) {
      return chunkSize;
    }

    // Spread the file evenly over one first chunk plus whole rounds of stepSize chunks,
    // then clamp the result to the configured bounds.
    chunkSize = (int) Math.ceil(fileSize
        / (1.0d + Math.ceil((fileSize - chunkSize) * 1.0d / (chunkSize * stepSize)) * stepSize));
    // With a hint of 1000, maxParallelChunks 4 and a 10000-byte file: ceil(9000 / 4000) = 3
    // rounds, 1 + 3 * 4 = 13 chunks, and ceil(10000 / 13) = 770 bytes, which is then clamped to
    // [minChunkSize, maxChunkSize].
    return Math.max(config.minChunkSize, Math.min(config.maxChunkSize, chunkSize));
  }

  /**
   * The unchecked cast to T lets a checked exception escape without being declared; the
   * RuntimeException return type only lets callers write throw sneakyThrow(e), because the method
   * never returns normally.
   */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
