package com.facebook.imagepipeline.request;

import com.facebook.cache.CacheKey;
import com.facebook.cache.CacheSelectorAndCacheKey;
import com.facebook.debug.log.BLog;
import com.facebook.imagepipeline.cache.BitmapMemoryCacheKey;
import com.facebook.imagepipeline.operations.AttachableNetworkFetchOperation$Payload;
import com.facebook.imagepipeline.operations.DecodeOperation$Payload;
import com.facebook.imagepipeline.operations.LocalContentUriFetchOperation$Payload;
import com.facebook.imagepipeline.operations.LocalFetchOperation$FailureMode;
import com.facebook.imagepipeline.operations.LocalFileFetchOperation$Payload;
import com.facebook.imagepipeline.operations.NetworkFetchOperation$Payload;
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

/**
 * Builds the stage chain for one image request from the innermost fetch outward. Each cache level
 * wraps the chain built so far, so the order of the blocks in build() is the order of nesting.
 */
public class UnstreamedImageRequestBuilder extends BaseImageRequestBuilder {
  private static final Class<?> TAG = UnstreamedImageRequestBuilder.class;

  private final ImageRequestBuilderFactory factory;

  @Override
  public Request buildRequest() {
    return build();
  }

  public UnstreamedImageRequestBuilder(ImageRequestBuilderFactory factory) {
    this.factory = Preconditions.checkNotNull(factory);
  }

  /**
   * A pair holds the entry (first) and exit (last) stage of the chain. It counts as empty if
   * either end is unset.
   */
  private boolean isEmpty(UnstreamedImageRequestBuilder$StagePair pair) {
    return pair.first == null || pair.last == null;
  }

  /**
   * Only valid on an empty pair, or checkState throws. The stage becomes both entry and exit.
   */
  private void startPair(UnstreamedImageRequestBuilder$StagePair pair, Stage stage) {
    Preconditions.checkState(isEmpty(pair));
    pair.first = stage;
    pair.last = stage;
  }

  /**
   * Needs a non-empty pair, or checkState throws. The new stage runs before the current entry.
   */
  private void prependStage(UnstreamedImageRequestBuilder$StagePair pair, Stage stage) {
    Preconditions.checkState(!isEmpty(pair));
    stage.setNextStage(pair.first);
    pair.first = stage;
  }

  private void appendStage(UnstreamedImageRequestBuilder$StagePair pair, Stage stage) {
    Preconditions.checkState(!isEmpty(pair));
    pair.last.setNextStage(stage);
    pair.last = stage;
  }

  private void addCancellationBarrier(UnstreamedImageRequestBuilder$StagePair pair) {
    prependStage(pair, new CancellationBarrierStage$Begin());
    appendStage(pair, new CancellationBarrierStage$End());
  }

  private void addLock(UnstreamedImageRequestBuilder$StagePair pair, Object obj) {
    prependStage(pair, new LockStage$Acquire(obj, this.factory.futureLockManager));
    appendStage(pair, new LockStage$Release(obj, this.factory.futureLockManager));
  }

  /**
   * Resulting shape: stage, then a branch that sends a non-null result to the mux and a null one
   * into the old chain, which rejoins at the mux. With an empty pair the branch has no fallback.
   */
  private void addBranchOnNullStage(UnstreamedImageRequestBuilder$StagePair pair, Stage stage, RequestContext$RequestLevel requestContext$RequestLevel) {
    BuilderMuxStage muxingStage = new BuilderMuxStage();
    BranchOnNullStage previousStage2;
    if (isEmpty(pair)) {
      previousStage2 = new BranchOnNullStage(muxingStage, null, requestContext$RequestLevel);
    } else {
      previousStage2 = new BranchOnNullStage(muxingStage, pair.first, requestContext$RequestLevel);
      pair.last.setNextStage(muxingStage);
    }
    pair.first = previousStage2;
    pair.last = muxingStage;
    prependStage(pair, stage);
  }

  /**
   * The lookup itself becomes the entry. On an empty pair the miss target is null, and only a hit
   * reaches the mux.
   */
  private void addCacheGetStage(UnstreamedImageRequestBuilder$StagePair pair, CacheGetOperationStage cacheGetOperationStage) {
    BuilderMuxStage muxingStage = new BuilderMuxStage();
    // a hit goes straight to the mux, a miss runs the existing chain
    cacheGetOperationStage.setCacheHitStage(muxingStage);
    cacheGetOperationStage.setCacheMissStage(pair.first);
    if (!isEmpty(pair)) {
      pair.last.setNextStage(muxingStage);
    }
    pair.first = cacheGetOperationStage;
    pair.last = muxingStage;
  }

  public UnstreamedRequest build() {
    validate();

    // Progressive partial fetches skip every cache, lock and cancellation barrier.
    if (progressiveSupported && partialImageSize.isPresent()){
      return buildDirectRequest();
    }

    CacheSelectorAndCacheKey cacheSelectorAndCacheKey;
    CacheKey cacheKey = null;
    BitmapMemoryCacheKey bitmapMemoryCacheKey = null;

    // One cache key serves both the disk and encoded memory levels; it is computed once and
    // reused.
    if (lowestRequestLevel.goesDownTo(RequestContext$RequestLevel.DISK_CACHE)) {
      if (cacheKey == null) {
        cacheKey = getCacheKey();
      }
      cacheSelectorAndCacheKey = new CacheSelectorAndCacheKey(getCacheSelector(), cacheKey);
    } else {
      cacheSelectorAndCacheKey = null;
    }
    if (lowestRequestLevel.goesDownTo(RequestContext$RequestLevel.ENCODED_MEMORY_CACHE)) {
      if (cacheKey == null) {
        cacheKey = getCacheKey();
      }
    } else {
      cacheKey = null;
    }

    if (lowestRequestLevel.goesDownTo(RequestContext$RequestLevel.BITMAP_MEMORY_CACHE)) {
      bitmapMemoryCacheKey = getBitmapMemoryCacheKey();
    }

    UnstreamedImageRequestBuilder$StagePair pair = new UnstreamedImageRequestBuilder$StagePair(this);
    // Innermost layer: fetch, optional transcode, then a write to the local file when one is set,
    // or else to the disk cache.
    if (lowestRequestLevel.goesDownTo(RequestContext$RequestLevel.FULL_FETCH)) {
      startPair(pair, createFetchStage());

      if (decodeCacheEnabled) {
        appendStage(pair, OperationStage.create(factory.webpTranscodeOperation, null));
      }

      if (diskCacheLevel.isEnabledForWriting()) {
        if (file != null) {
          appendStage(pair, OperationStage.create(factory.localWriteOperation, file));
        } else {
          appendStage(pair, OperationStage.create(factory.diskCachePutOperation, cacheSelectorAndCacheKey));
        }
      }

      // The barrier wraps only the fetch layer, so its begin precedes the fetch and its end
      // follows the write.
      addCancellationBarrier(pair);
    }

    if (lowestRequestLevel.goesDownTo(RequestContext$RequestLevel.DISK_CACHE)) {
      if (diskCacheLevel.isEnabledForReading()) {
        // RETURN_NULL here, unlike THROW in createFetchStage, so a missing file falls through to
        // the fetch chain instead of failing.
        if (file != null) {
          addBranchOnNullStage(pair, OperationStage.create(factory.localFileFetchOperation,
                      new LocalFileFetchOperation$Payload(localFile, LocalFetchOperation$FailureMode.RETURN_NULL)),
            RequestContext$RequestLevel.DISK_CACHE);
        } else {
          addBranchOnNullStage(pair, OperationStage.create(factory.diskCacheGetOperation, cacheSelectorAndCacheKey),
            RequestContext$RequestLevel.DISK_CACHE);
        }
      }

      if (lowestRequestLevel.goesBelow(RequestContext$RequestLevel.DISK_CACHE)) {
        // Added after the disk read, so the acquire runs before that read and the release runs
        // after the fetch and write. The lock object is the same key the disk read and write use.
        addLock(pair, cacheSelectorAndCacheKey);
      }

      // Appended after the lock release, so this write runs outside the lock.
      if (encodedMemoryCacheLevel.isEnabledForWriting()) {
        appendStage(pair, OperationStage.create(factory.memoryCachePutOperation, cacheKey));
      }
    }

    if (lowestRequestLevel.goesDownTo(RequestContext$RequestLevel.ENCODED_MEMORY_CACHE)) {
      if (encodedMemoryCacheLevel.isEnabledForReading()) {
        addBranchOnNullStage(pair, OperationStage.create(factory.memoryCacheGetOperation, cacheKey),
          RequestContext$RequestLevel.ENCODED_MEMORY_CACHE);
      }

      if (resizeAllowed) {
        appendStage(pair, OperationStage.create(factory.autoRotateOperation, null));
      }

      // Resize runs only when both dimensions are positive; zero or a negative value in either
      // skips it.
      if (resizeWidth > 0 && resizeHeight > 0) {
        ResizeOperation$Options resizeOptions = new ResizeOperation$Options(resizeWidth, resizeHeight, downscalePolicy, 1.5f);
        appendStage(pair, OperationStage.create(factory.resizeOperation, resizeOptions));
      }

      if (decodeRequested) {
        DecodeOperation$Payload decodePayload = new DecodeOperation$Payload(color);
        appendStage(pair, OperationStage.create(factory.decodeOperation, decodePayload));
      }

      if (bitmapMemoryCacheLevel.isEnabledForWriting()) {
        appendStage(pair, OperationStage.create(factory.bitmapCachePutOperation, bitmapMemoryCacheKey));
      }
    }

    if (lowestRequestLevel.goesDownTo(RequestContext$RequestLevel.BITMAP_MEMORY_CACHE)) {
      if (lowestRequestLevel.goesBelow(RequestContext$RequestLevel.BITMAP_MEMORY_CACHE)) {
        // This read sits inside the lock added next, and the bitmap put above also runs before the
        // release. A request that waited for the same key can therefore find the holder's result.
        if (bitmapMemoryCacheLevel.isEnabledForReading()) {
          addBranchOnNullStage(pair, OperationStage.create(factory.bitmapCacheGetOperation, bitmapMemoryCacheKey),
            RequestContext$RequestLevel.BITMAP_MEMORY_CACHE);
        }

        addLock(pair, bitmapMemoryCacheKey);

        if (postprocessingEnabled) {
          // Prepended after the lock, so the wait happens before the lock is taken.
          prependStage(pair, OperationStage.create(factory.waitIfScrollingOperation, null));
        }
      }

      if (bitmapMemoryCacheLevel.isEnabledForReading()) {
        // Outermost read: a hit goes straight to the mux, skipping locks and waiting. It runs on
        // offUiThreadExecutor.
        CacheGetOperationStage cacheGetOperationStage = CacheGetOperationStage
          .create(factory.bitmapCacheGetOperation, bitmapMemoryCacheKey, RequestContext$RequestLevel.BITMAP_MEMORY_CACHE,
            factory.offUiThreadExecutor);

        addCacheGetStage(pair, cacheGetOperationStage);
      }
    }
    // Needs a non-empty chain. If no level added a stage, checkState throws IllegalStateException
    // here.
    appendStage(pair, new ConsumeIfPrefetchStage());

    BLog.debug(TAG, "%s %s %s", uri, bitmapMemoryCacheKey, analyticsTagContext);
    return new UnstreamedRequest(pair.first, null);
  }

  private UnstreamedRequest buildDirectRequest(){
    UnstreamedImageRequestBuilder$StagePair pair = new UnstreamedImageRequestBuilder$StagePair(this);
    startPair(pair, createFetchStage());
    // Unlike build(), resize comes before auto-rotate here.
    if (resizeWidth > 0 && resizeHeight > 0) {
      ResizeOperation$Options resizeOptions = new ResizeOperation$Options(resizeWidth, resizeHeight, downscalePolicy, 1.5f);
      appendStage(pair, OperationStage.create(factory.resizeOperation, resizeOptions));
    }
    if (resizeAllowed) {
      appendStage(pair, OperationStage.create(factory.autoRotateOperation, null));
    }
    if (decodeRequested) {
      // Progressive decode; when maxProgressiveScan is absent the limit passed is
      // Integer.MAX_VALUE.
      DecodeOperation$Payload decodePayload = new DecodeOperation$Payload(color, true, (maxProgressiveScan.isPresent() ? maxProgressiveScan.get() : Integer.MAX_VALUE));
      appendStage(pair, OperationStage.create(factory.decodeOperation, decodePayload));
    }
    if (postprocessingEnabled) {
      prependStage(pair, OperationStage.create(factory.waitIfScrollingOperation, null));
    }
    return new UnstreamedRequest(pair.first, null);
  }

  private Stage createFetchStage() {
    switch (sourceType) {
      case NETWORK:
        // For network sources, prefetch takes precedence over progressive support.
        if (prefetchEnabled){
          return OperationStage.create(factory.prioritizableNetworkFetchOperation,
            new PrioritizableNetworkFetchOperation$Payload(uri, analyticsTagContext.analyticsTag, analyticsTagContext.callingContext));
        }
        if (progressiveSupported){
          return OperationStage.create(factory.attachableNetworkFetchOperation,
            new AttachableNetworkFetchOperation$Payload(uri, analyticsTagContext.analyticsTag, analyticsTagContext.callingContext, partialImageSize));
        }
        return OperationStage.create(factory.networkFetchOperation,
          new NetworkFetchOperation$Payload(uri, analyticsTagContext.analyticsTag, analyticsTagContext.callingContext));
      case LOCAL_FILE:
        return OperationStage.create(factory.localFileFetchOperation,
          new LocalFileFetchOperation$Payload(localFile, LocalFetchOperation$FailureMode.THROW));
      case LOCAL_CONTENT_URI:
        return OperationStage.create(factory.localContentUriFetchOperation,
          new LocalContentUriFetchOperation$Payload(uri, LocalFetchOperation$FailureMode.THROW));
      // Any other source type throws UnsupportedOperationException.
      default:
        throw new UnsupportedOperationException();
    }
  }
}
