/*
 * Uploads one media file as numbered chunks that share a server session, with one manager per user
 * scope. shouldUseChunkedUpload decides whether a file qualifies. uploadInChunks gets or plans the
 * chunk list, sends chunk 1 to obtain the session id, sends the rest concurrently with backoff
 * after failed rounds and broadcasts progress, then runs the finishing media upload call with that
 * session id. Plans are cached by operation id, so a repeated call for the same id resumes with
 * the chunks still outstanding. The chunk size is shared across uploads and grows or shrinks with
 * each outcome.
 */
package com.facebook.messaging.media.upload;

import android.content.Context;

import com.facebook.abtest.qe.bootstrap.framework.QuickExperimentController;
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

import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import javax.annotation.concurrent.GuardedBy;
import javax.annotation.concurrent.ThreadSafe;
import javax.inject.Inject;

@ThreadSafe
@UserScoped
public class MediaChunkedUploadManager {
    /**
     * Key for this manager in each user's scoped-object map; getInstance creates it lazily, once
     * per process.
     */
    private static volatile Object userScopeKey;
    private final MediaUploadMethod mediaUploadMethod;
    private final QuickExperimentController quickExperimentController;
    private final ChunkedUploadQuickExperiment chunkedUploadQuickExperiment;
    private final ApiMethodRunner apiMethodRunner;
    private final FbBroadcastManager localBroadcastManager;
    private final BackingFileResolver backingFileResolver;
    // Current chunk size, adapted after each upload; 0 until first used
    private final AtomicInteger chunkSize = new AtomicInteger(0);
    /**
     * Maps an operation id to its chunk plan; every read and write happens inside a synchronized
     * (this) block.
     */
    @GuardedBy("this")
    private final Cache<String, MediaChunkedUploadManager$ChunkedUploadInfo> uploadInfoCache;
    /**
     * One delay is shared by every upload this manager runs, so failures in one upload lengthen
     * the waits in another.
     */
    private final MediaChunkedUploadManager$ExponentialBackoffApplier backoffApplier;
    private final AndroidThreadUtil androidThreadUtil;
    private final ChunkedUploaderFactory chunkedUploaderFactory;

    private static MediaChunkedUploadManager createInstance(InjectorLike injectorLike) {
        return new MediaChunkedUploadManager(MediaUploadMethod.getInstance(injectorLike), injectorLike.getInstance(QuickExperimentController.class), ChunkedUploadQuickExperiment.getInstance(injectorLike), ApiMethodRunnerImpl.getInstance(injectorLike), LocalFbBroadcastManager.getInstance(injectorLike), BackingFileResolver.getInstance(injectorLike), DefaultAndroidThreadUtil.getInstance(injectorLike), ChunkedUploaderFactory.getInstance(injectorLike));
    }

    /**
     * Returns the instance stored for the current user and creates it on first request; a
     * NULL_MARKER entry yields null. Creation runs in scope 4 with the user scope entered.
     * putIfAbsent settles a race: if another thread stored an instance first, that one is returned
     * and the one built here is dropped. A missing context throws ProvisioningException, and the
     * scope info is released on every other path.
     */
    public static MediaChunkedUploadManager getInstance(InjectorLike injectorLike) {
        if (userScopeKey == null) {
            synchronized (MediaChunkedUploadManager.class) {
                if (userScopeKey == null) {
                    userScopeKey = new Object();
                }
            }
        }
        ScopeSet scopeSet = ScopeSet.get();
        UserScope userScope = UserScopeMethodAutoProvider.getInstance(injectorLike);
        Context context = injectorLike.getInjector().getScopeAwareInjector().getContext();
        if (context == null) {
            throw new ProvisioningException("Called user scoped provider outside of context scope");
        }
        UserScopeInfo userScopeInfo = userScope.getScopeInfo(context);
        try {
            ConcurrentMap<Object, Object> scopedObjects = userScopeInfo.getScopedObjects();
            Object instance = scopedObjects.get(userScopeKey);
            if (instance == UserScope.NULL_MARKER) {
                return null;
            }
            if (instance == null) {
                byte previousScope = scopeSet.enterScope((byte) 4);
                try {
                    InjectorThreadStack threadStack = userScope.enterScope(userScopeInfo);
                    MediaChunkedUploadManager manager;
                    try {
                        manager = createInstance(threadStack.getCurrentInjector());
                    } finally {
                        userScope.exitScope(threadStack);
                    }
                    instance = manager == null ? scopedObjects.putIfAbsent(userScopeKey, UserScope.NULL_MARKER) : scopedObjects.putIfAbsent(userScopeKey, manager);
                    if (instance == null) {
                        instance = manager;
                    }
                } finally {
                    scopeSet.exitScope(previousScope);
                }
            }
            return (MediaChunkedUploadManager) instance;
        } finally {
            userScopeInfo.release();
        }
    }

    @Inject
    MediaChunkedUploadManager(MediaUploadMethod mediaUploadMethod, QuickExperimentController quickExperimentController, ChunkedUploadQuickExperiment chunkedUploadQuickExperiment, ApiMethodRunner apiMethodRunner, @LocalBroadcast FbBroadcastManager fbBroadcastManager, BackingFileResolver backingFileResolver, AndroidThreadUtil androidThreadUtil, ChunkedUploaderFactory chunkedUploaderFactory) {
        this.mediaUploadMethod = mediaUploadMethod;
        this.quickExperimentController = quickExperimentController;
        this.chunkedUploadQuickExperiment = chunkedUploadQuickExperiment;
        this.apiMethodRunner = apiMethodRunner;
        this.localBroadcastManager = fbBroadcastManager;
        this.backingFileResolver = backingFileResolver;
        this.androidThreadUtil = androidThreadUtil;
        this.chunkedUploaderFactory = chunkedUploaderFactory;
        this.backoffApplier = new MediaChunkedUploadManager$ExponentialBackoffApplier(androidThreadUtil);
        // Entries expire 2,073,600,000 ms (24 days) after being written, after which the same
        // operation id gets a fresh plan.
        this.uploadInfoCache = CacheBuilder.newBuilder().expireAfterWrite(2073600000L, TimeUnit.MILLISECONDS).build();
    }

    /**
     * Returns true only for sizes above 0 and up to 16,777,216 bytes (16 MiB). Within that range,
     * it is true when a plan already exists for the id, or when the resource is a video and the
     * experiment enables it. Exposure is logged only for videos.
     */
    public final boolean shouldUseChunkedUpload(String operationId, MediaResource mediaResource) {
        long fileSize = getFileSize(mediaResource);
        boolean useChunkedUpload;
        if (fileSize <= 16777216 && fileSize != 0) {
            synchronized (this) {
                // An upload for this key is already under way
                if (this.uploadInfoCache.getIfPresent(operationId) != null) {
                    return true;
                }
            }
            ChunkedUploadQuickExperiment$Config config = this.quickExperimentController.getConfig(this.chunkedUploadQuickExperiment);
            switch (mediaResource.getType()) {
                case VIDEO:
                    this.quickExperimentController.logExposure(this.chunkedUploadQuickExperiment);
                    useChunkedUpload = config.enabled;
                    break;
                default:
                    useChunkedUpload = false;
                    break;
            }
        } else {
            useChunkedUpload = false;
        }
        return useChunkedUpload;
    }

    /**
     * Returns the finishing call's result. It throws whatever a chunk round throws, or the error
     * from the fifth failed finishing attempt. A CancellationException passes through without
     * changing the chunk size.
     */
    public final String uploadInChunks(String operationId, MediaResource mediaResource, ViewerContext viewerContext) throws Exception {
        ChunkedUploadQuickExperiment$Config config = this.quickExperimentController.getConfig(this.chunkedUploadQuickExperiment);
        long fileSize = getFileSize(mediaResource);
        MediaChunkedUploadManager$ChunkedUploadInfo uploadInfo = getOrCreateUploadInfo(operationId, fileSize);
        List<Integer> remainingChunks = uploadInfo.remainingChunks;
        // On a resumed plan this counts only the chunks still outstanding, so progress is measured
        // against those.
        int chunkCount = remainingChunks.size();
        ChunkedUploaderFactory$ChunkedUploader uploader = this.chunkedUploaderFactory.createChunkedUploader(new ChunkedUploaderFactory$Params(operationId, chunkCount, uploadInfo.chunkSize, fileSize, mediaResource, viewerContext));
        // Stays true while no chunk had to be retried
        boolean noRetries;
        try {
            noRetries = true;
            if (uploadInfo.sessionId.get() == null) {
                // The first chunk starts the upload session
                Preconditions.checkState(!remainingChunks.isEmpty());
                Integer firstChunk = remainingChunks.get(0);
                // With no stored session id, chunk 1 must still be first in the list.
                Preconditions.checkState(firstChunk.intValue() == 1);
                uploader.startChunkUpload(firstChunk);
                // Chunk 1 is resent after each backoff; this loop ends only when awaitUploads
                // returns true or something throws.
                while (!uploader.awaitUploads()) {
                    this.backoffApplier.backOff();
                    uploader.startChunkUpload(firstChunk);
                    noRetries = false;
                }
                this.backoffApplier.reset();
                remainingChunks.remove(firstChunk);
                Preconditions.checkNotNull(uploader.getSessionId());
                // compareAndSet keeps an id already stored for this plan by another call; every
                // chunk the uploader reports as completed is then dropped.
                uploadInfo.sessionId.compareAndSet(null, uploader.getSessionId());
                remainingChunks.removeAll(uploader.getCompletedChunks());
            } else {
                // On a resumed plan the stored session id is reused and chunk 1, already removed,
                // is not sent again.
                uploader.setSessionId(uploadInfo.sessionId.get());
            }
            while (!remainingChunks.isEmpty()) {
                boolean started = true;
                // Fills the concurrency window: each pass starts the first remaining chunk the
                // uploader accepts, and stops once maxConcurrentChunks uploads are pending or no
                // chunk starts.
                while (started && uploader.getPendingUploadCount() < config.maxConcurrentChunks) {
                    started = false;
                    for (Integer chunk : remainingChunks) {
                        if (uploader.startChunkUpload(chunk)) {
                            started = true;
                            break;
                        }
                    }
                }
                // After a failed round the thread sleeps; chunks not reported completed stay in
                // the list and are offered again.
                if (uploader.awaitUploads()) {
                    this.backoffApplier.reset();
                } else {
                    this.backoffApplier.backOff();
                    noRetries = false;
                }
                remainingChunks.removeAll(uploader.getCompletedChunks());
                // With 10 chunks at the start and 3 left, the broadcast progress is 7 / 10 = 0.7.
                int uploadedCount = chunkCount - remainingChunks.size();
                this.localBroadcastManager.sendBroadcast(MediaUploadEvents.createProgressEvent(mediaResource, ((double) uploadedCount) / ((double) chunkCount)));
            }
        } catch (CancellationException e) {
            throw e;
        } catch (Exception e) {
            // Shrink the chunk size after a failure
            int current = this.chunkSize.get();
            // For example, 8,000,000 with a minimum of 1,000,000 becomes 2,000,000. If another
            // thread changed the size meanwhile, compareAndSet fails and that thread's value is
            // kept.
            this.chunkSize.compareAndSet(current, Math.max(current >> 2, config.minChunkSize));
            throw e;
        }
        if (noRetries) {
            // Grow the chunk size when no chunk needed a retry
            int current = this.chunkSize.get();
            // 1,000,000 becomes 4,000,000 unless maxChunkSize is lower; losing a compareAndSet
            // race keeps the other thread's value.
            this.chunkSize.compareAndSet(current, Math.min(current << 2, config.maxChunkSize));
        }
        this.localBroadcastManager.sendBroadcast(MediaUploadEvents.createProgressEvent(mediaResource, 1.0d));
        int attempt = 0;
        while (true) {
            try {
                // The finishing call is tried up to five times, 100 ms apart, and the fifth
                // failure is rethrown.
                return attempt < 5 ? this.apiMethodRunner.run(this.mediaUploadMethod, new MediaUploadMethod$Params(mediaResource, 0, true, uploadInfo.sessionId.get()), new ApiMethodRunnerParams()) : null;
            } catch (Exception e) {
                if (attempt >= 4) {
                    throw e;
                }
                this.androidThreadUtil.sleep(100L);
                attempt++;
            }
        }
    }

    private long getFileSize(MediaResource mediaResource) {
        long fileSize = mediaResource.getFileSize();
        // A size of 0 from the resource is taken as unknown, so the size of the file behind its
        // URI is used instead.
        return fileSize == 0 ? this.backingFileResolver.getBackingFileSize(mediaResource.getUri()) : fileSize;
    }

    /**
     * On first use, sets the shared size to the experiment's initial size and derives this
     * upload's size from it. A cached plan is returned unless none exists or it was made for a
     * different file size; in that case a new plan replaces it, while a cached plan keeps its own
     * chunk size.
     */
    private MediaChunkedUploadManager$ChunkedUploadInfo getOrCreateUploadInfo(String operationId, long fileSize) {
        ChunkedUploadQuickExperiment$Config config = this.quickExperimentController.getConfig(this.chunkedUploadQuickExperiment);
        int size = this.chunkSize.get();
        if (size == 0) {
            this.chunkSize.compareAndSet(0, config.initialChunkSize);
            size = config.initialChunkSize;
        }
        // Grow the chunk size when the last chunk would be no larger than the minimum
        if (fileSize % ((long) size) <= ((long) config.minChunkSize)) {
            size += config.minChunkSize;
        }
        synchronized (this) {
            MediaChunkedUploadManager$ChunkedUploadInfo chunkedUploadInfo = this.uploadInfoCache.getIfPresent(operationId);
            if (chunkedUploadInfo == null || chunkedUploadInfo.fileSize != fileSize) {
                chunkedUploadInfo = new MediaChunkedUploadManager$ChunkedUploadInfo(size, fileSize);
                this.uploadInfoCache.put(operationId, chunkedUploadInfo);
            }
            return chunkedUploadInfo;
        }
    }
}
