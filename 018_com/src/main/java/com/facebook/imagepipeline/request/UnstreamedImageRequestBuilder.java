/*
 * Assembles an image request as a chain of pipeline stages, each linked to the next through
 * setNextStage, and returns the chain's head inside an UnstreamedRequest. build works from the
 * inside out. It starts with the fetch stage, then wraps it in disk cache, encoded memory cache
 * and bitmap memory cache layers, putting reads and locks in front and writes and transforms
 * behind. A StagePair holds the current first and last stage, and the private helpers edit it in
 * place. Progressive requests with scans take a shorter path that links only the fetch, transform
 * and decode stages.
 */
package com.facebook.imagepipeline.request;

import com.facebook.cache.CacheKey;
import com.facebook.debug.log.BLog;
import com.facebook.imagepipeline.cache.BitmapMemoryCacheKey;
import com.facebook.imagepipeline.operations.DecodeOperation$Payload;
import com.facebook.imagepipeline.operations.LocalContentUriFetchOperation$Payload;
import com.facebook.imagepipeline.operations.LocalFetchOperation$FailureMode;
import com.facebook.imagepipeline.operations.LocalFileFetchOperation$Payload;
import com.facebook.imagepipeline.operations.NetworkFetchOperation;
import com.facebook.imagepipeline.operations.PrioritizableNetworkFetchOperation$Payload;
import com.facebook.imagepipeline.operations.ResizeOperation$Options;
import com.facebook.imagepipeline.orchestrator.RequestContext$RequestLevel;
import com.facebook.imagepipeline.stages.BranchOnNullStage;
import com.facebook.imagepipeline.stages.BuilderMuxStage;
import com.facebook.imagepipeline.stages.CacheGetOperationStage;
import com.facebook.imagepipeline.stages.CancellationBarrierStage$Begin;
import com.facebook.imagepipeline.stages.CancellationBarrierStage$End;
import com.facebook.imagepipeline.stages.ConsumeIfPrefetchStage;
import com.facebook.imagepipeline.stages.LockStage$Acquire;
import com.facebook.imagepipeline.stages.LockStage$Release;
import com.facebook.imagepipeline.stages.OperationStage;
import com.facebook.imagepipeline.stages.Stage;
import com.google.common.base.Preconditions;

public class UnstreamedImageRequestBuilder extends BaseImageRequestBuilder {
  /**
   * Log tag for the debug line written at the end of build.
   */
  private static final Class<?> TAG = UnstreamedImageRequestBuilder.class;

  /**
   * Supplies every operation the stages run, plus the lock manager and the image executor; it is
   * checked non-null once, in the constructor.
   */
  private final ImageRequestBuilderFactory factory;

  /**
   * Delegates to build, so both produce the same chain.
   */
  @Override
  public Request buildRequest() {
    return build();
  }

  public UnstreamedImageRequestBuilder(ImageRequestBuilderFactory factory) {
    this.factory = Preconditions.checkNotNull(factory);
  }

  /**
   * startPair accepts only an empty pair, while prependStage and appendStage accept only a
   * non-empty one; on a mismatch Guava's checkState throws IllegalStateException.
   */
  private boolean isEmpty(UnstreamedImageRequestBuilder$StagePair pair) {
    return pair.first == null || pair.last == null;
  }

  private void startPair(UnstreamedImageRequestBuilder$StagePair pair, Stage stage) {
    Preconditions.checkState(isEmpty(pair));
    pair.first = stage;
    pair.last = stage;
  }

  private void prependStage(UnstreamedImageRequestBuilder$StagePair pair, Stage stage) {
    Preconditions.checkState(!isEmpty(pair));
    // The new stage is linked to the old head before first moves, or the rest of the chain would
    // be unreachable.
    stage.setNextStage(pair.first);
    pair.first = stage;
  }

  private void appendStage(UnstreamedImageRequestBuilder$StagePair pair, Stage stage) {
    Preconditions.checkState(!isEmpty(pair));
    // The old tail must point at the new stage before last moves, for the same reason.
    pair.last.setNextStage(stage);
    pair.last = stage;
  }

  private void addCancellationBarrier(UnstreamedImageRequestBuilder$StagePair pair) {
    // Begin goes before the whole current chain and End after it, so the barrier encloses exactly
    // the stages present at this call.
    prependStage(pair, new CancellationBarrierStage$Begin());
    appendStage(pair, new CancellationBarrierStage$End());
  }

  private void addLock(UnstreamedImageRequestBuilder$StagePair pair, Object lockKey) {
    // Acquire and Release share the key and the factory's lock manager, so the lock spans only the
    // stages present now; stages appended later run after Release.
    prependStage(pair, new LockStage$Acquire(lockKey, this.factory.futureLockManager));
    appendStage(pair, new LockStage$Release(lockKey, this.factory.futureLockManager));
  }

  private void addBranchOnNullStage(UnstreamedImageRequestBuilder$StagePair pair, Stage stage, RequestContext$RequestLevel requestLevel) {
    BuilderMuxStage muxingStage = new BuilderMuxStage();
    BranchOnNullStage branchStage;
    // With no chain yet, the branch gets null as its second target; otherwise the old tail is
    // wired into the mux so both routes end there.
    if (isEmpty(pair)) {
      branchStage = new BranchOnNullStage(muxingStage, null, requestLevel);
    } else {
      branchStage = new BranchOnNullStage(muxingStage, pair.first, requestLevel);
      pair.last.setNextStage(muxingStage);
    }
    // The old chain is now reachable only through the branch stage, which becomes the head, and
    // the mux becomes the tail that later appends follow.
    pair.first = branchStage;
    pair.last = muxingStage;
    // The get operation goes in front, giving get, then branch, then the old chain or the mux.
    prependStage(pair, stage);
  }

  private void addCacheGetStage(UnstreamedImageRequestBuilder$StagePair pair, CacheGetOperationStage cacheGetOperationStage) {
    BuilderMuxStage muxingStage = new BuilderMuxStage();
    // a hit goes straight to the mux, a miss runs the existing chain
    cacheGetOperationStage.setCacheHitStage(muxingStage);
    // On an empty pair this passes null as the miss stage.
    cacheGetOperationStage.setCacheMissStage(pair.first);
    if (!isEmpty(pair)) {
      pair.last.setNextStage(muxingStage);
    }
    pair.first = cacheGetOperationStage;
    pair.last = muxingStage;
  }

  /**
   * As a worked case with every level and cache use enabled and streaming on, the chain reads:
   * bitmap CacheGet, WaitIfScrolling, lock acquire, bitmap get and branch, encoded get and branch,
   * disk lock acquire, disk get and branch, barrier begin, fetch, transcode, disk put, barrier
   * end, mux, release, memory put, mux, rotate, resize, decode, bitmap put, mux, release, mux,
   * ConsumeIfPrefetch.
   */
  public UnstreamedRequest build() {
    validate();

    // Progressive fetches with scans set skip every cache, lock and cancellation barrier.
    if (mProgressiveRenderingEnabled && mScans != null){
      return buildDirectRequest();
    }

    CacheKey cacheSelectorAndCacheKey;
    CacheKey cacheKey = null;
    BitmapMemoryCacheKey bitmapMemoryCacheKey = null;

    // When the level reaches DISK_CACHE but not ENCODED_MEMORY_CACHE, cacheSelectorAndCacheKey
    // keeps the key from getCacheKey, while cacheKey is set back to null in the else branch below.
    if (mRequestLevel.goesDownTo(RequestContext$RequestLevel.DISK_CACHE)) {
      if (cacheKey == null) {
        cacheKey = getCacheKey();
      }
      cacheSelectorAndCacheKey = cacheKey; // the disk cache operations take the cache key alone
    } else {
      cacheSelectorAndCacheKey = null;
    }
    if (mRequestLevel.goesDownTo(RequestContext$RequestLevel.ENCODED_MEMORY_CACHE)) {
      if (cacheKey == null) {
        cacheKey = getCacheKey();
      }
    } else {
      cacheKey = null;
    }

    if (mRequestLevel.goesDownTo(RequestContext$RequestLevel.BITMAP_MEMORY_CACHE)) {
      // Stays null unless the level reaches BITMAP_MEMORY_CACHE; it is also the value the final
      // log line prints.
      bitmapMemoryCacheKey = getBitmapMemoryCacheKey();
    }

    UnstreamedImageRequestBuilder$StagePair pair = new UnstreamedImageRequestBuilder$StagePair(this);
    if (mRequestLevel.goesDownTo(RequestContext$RequestLevel.FULL_FETCH)) {
      // The fetch stage is the innermost link, and every later section wraps around it or extends
      // from it.
      startPair(pair, createFetchStage());

      if (mShouldDecode) {
        appendStage(pair, OperationStage.create(factory.mWebpTranscodeOperation, null));
      }

      // A destination file replaces the disk cache as the write target, and the disk read below
      // makes the same choice.
      if (mDiskCacheUseLevel.isEnabledForWriting()) {
        if (mDestinationFile != null) {
          appendStage(pair, OperationStage.create(factory.mLocalWriteOperation, mDestinationFile));
        } else {
          appendStage(pair, OperationStage.create(factory.mDiskCachePutOperation, cacheSelectorAndCacheKey));
        }
      }

      // The barrier covers fetch, transcode and write only, so the disk read added next sits
      // outside it.
      addCancellationBarrier(pair);
    }

    if (mRequestLevel.goesDownTo(RequestContext$RequestLevel.DISK_CACHE)) {
      if (mDiskCacheUseLevel.isEnabledForReading()) {
        if (mDestinationFile != null) {
          // Uses RETURN_NULL, where createFetchStage uses THROW for local files.
          addBranchOnNullStage(pair, OperationStage.create(factory.mLocalFileFetchOperation,
                      new LocalFileFetchOperation$Payload(mDestinationFile, LocalFetchOperation$FailureMode.RETURN_NULL)),
            RequestContext$RequestLevel.DISK_CACHE);
        } else {
          addBranchOnNullStage(pair, OperationStage.create(factory.mDiskCacheGetOperation, cacheSelectorAndCacheKey),
            RequestContext$RequestLevel.DISK_CACHE);
        }
      }

      // The lock is taken only when a fetch lies below the disk cache; keyed by the disk key, it
      // encloses the disk read and the whole fetch chain.
      if (mRequestLevel.goesBelow(RequestContext$RequestLevel.DISK_CACHE)) {
        addLock(pair, cacheSelectorAndCacheKey);
      }

      if (mEncodedMemoryCacheUseLevel.isEnabledForWriting()) {
        // Appended after the lock's Release, so the encoded memory write runs outside the lock.
        appendStage(pair, OperationStage.create(factory.mMemoryCachePutOperation, cacheKey));
      }
    }

    if (mRequestLevel.goesDownTo(RequestContext$RequestLevel.ENCODED_MEMORY_CACHE)) {
      if (mEncodedMemoryCacheUseLevel.isEnabledForReading()) {
        addBranchOnNullStage(pair, OperationStage.create(factory.mMemoryCacheGetOperation, cacheKey),
          RequestContext$RequestLevel.ENCODED_MEMORY_CACHE);
      }

      if (mAutoRotateEnabled) {
        appendStage(pair, OperationStage.create(factory.mAutoRotateOperation, null));
      }

      if (mResizeWidth > 0 && mResizeHeight > 0) {
        ResizeOperation$Options resizeOptions = new ResizeOperation$Options(mResizeWidth, mResizeHeight, mDownscalePolicy, 1.5f);
        appendStage(pair, OperationStage.create(factory.mResizeOperation, resizeOptions));
      }

      if (mShouldDecode) {
        DecodeOperation$Payload decodePayload = new DecodeOperation$Payload(mMaskRgb);
        appendStage(pair, OperationStage.create(factory.mDecodeOperation, decodePayload));
      }

      if (mBitmapMemoryCacheUseLevel.isEnabledForWriting()) {
        appendStage(pair, OperationStage.create(factory.mBitmapCachePutOperation, bitmapMemoryCacheKey));
      }
    }

    if (mRequestLevel.goesDownTo(RequestContext$RequestLevel.BITMAP_MEMORY_CACHE)) {
      // A lock is added only when the level goes below the bitmap cache; WaitIfScrolling is
      // prepended after the lock, so it runs before the lock is taken.
      if (mRequestLevel.goesBelow(RequestContext$RequestLevel.BITMAP_MEMORY_CACHE)) {
        if (mBitmapMemoryCacheUseLevel.isEnabledForReading()) {
          addBranchOnNullStage(pair, OperationStage.create(factory.mBitmapCacheGetOperation, bitmapMemoryCacheKey),
            RequestContext$RequestLevel.BITMAP_MEMORY_CACHE);
        }

        addLock(pair, bitmapMemoryCacheKey);

        if (mStreamingEnabled) {
          prependStage(pair, OperationStage.create(factory.mWaitIfScrollingOperation, null));
        }
      }

      // This bitmap read becomes the head, ahead of WaitIfScrolling and the lock, and is given the
      // factory's image executor.
      if (mBitmapMemoryCacheUseLevel.isEnabledForReading()) {
        CacheGetOperationStage cacheGetOperationStage = CacheGetOperationStage
          .create(factory.mBitmapCacheGetOperation, bitmapMemoryCacheKey, RequestContext$RequestLevel.BITMAP_MEMORY_CACHE,
            factory.imageExecutor);

        addCacheGetStage(pair, cacheGetOperationStage);
      }
    }
    // Appended on every route through build, so the pair must be non-empty by now or checkState
    // throws.
    appendStage(pair, new ConsumeIfPrefetchStage());

    BLog.debug(TAG, "%s %s %s", mUri, bitmapMemoryCacheKey, mAnalyticsTagContext);
    // Only the head is kept; every other stage is reached through the links set above.
    return new UnstreamedRequest(pair.first, null);
  }

  /**
   * Builds the chain in this order: fetch, optional resize, rotation and decode, with
   * WaitIfScrolling put in front when streaming; no cache, lock or barrier stage is added.
   */
  private UnstreamedRequest buildDirectRequest(){
    UnstreamedImageRequestBuilder$StagePair pair = new UnstreamedImageRequestBuilder$StagePair(this);
    startPair(pair, createFetchStage());
    if (mResizeWidth > 0 && mResizeHeight > 0) {
      ResizeOperation$Options resizeOptions = new ResizeOperation$Options(mResizeWidth, mResizeHeight, mDownscalePolicy, 1.5f);
      appendStage(pair, OperationStage.create(factory.mResizeOperation, resizeOptions));
    }
    if (mAutoRotateEnabled) {
      appendStage(pair, OperationStage.create(factory.mAutoRotateOperation, null));
    }
    if (mShouldDecode) {
      // Progressive decode up to the last scan set; with an empty scan list the limit passed is
      // Integer.MAX_VALUE.
      DecodeOperation$Payload decodePayload = new DecodeOperation$Payload(mMaskRgb, true, (mScans.isEmpty() ? Integer.MAX_VALUE : mScans.get(mScans.size() - 1)));
      appendStage(pair, OperationStage.create(factory.mDecodeOperation, decodePayload));
    }
    if (mStreamingEnabled) {
      // Prepended last, so it runs before the fetch.
      prependStage(pair, OperationStage.create(factory.mWaitIfScrollingOperation, null));
    }
    return new UnstreamedRequest(pair.first, null);
  }

  /**
   * Chooses the fetch operation by mSourceType; any other source type throws
   * UnsupportedOperationException.
   */
  private Stage createFetchStage() {
    switch (mSourceType) {
      case NETWORK:
        // For network sources, the prioritized fetch takes precedence over progressive support.
        if (mStreamingEnabled){
          // Only this route passes the analytics tag along with the caller context.
          return OperationStage.create(factory.mPrioritizableNetworkFetchOperation,
            new PrioritizableNetworkFetchOperation$Payload(mUri, mAnalyticsTagContext.analyticsTag, mAnalyticsTagContext.callerContext));
        }
        // The progressive and default branches build the same payload.
        if (mProgressiveRenderingEnabled){
          return OperationStage.create(factory.mNetworkFetchOperation,
            new NetworkFetchOperation.Payload(mUri, mAnalyticsTagContext.callerContext));
        }
        return OperationStage.create(factory.mNetworkFetchOperation,
          new NetworkFetchOperation.Payload(mUri, mAnalyticsTagContext.callerContext));
      case LOCAL_IMAGE_FILE:
        // Local file and content URI fetches use THROW as their failure mode.
        return OperationStage.create(factory.mLocalFileFetchOperation,
          new LocalFileFetchOperation$Payload(mFile, LocalFetchOperation$FailureMode.THROW));
      case LOCAL_CONTENT_URI:
        return OperationStage.create(factory.mLocalContentUriFetchOperation,
          new LocalContentUriFetchOperation$Payload(mUri, LocalFetchOperation$FailureMode.THROW));
      default:
        throw new UnsupportedOperationException();
    }
  }
}
