/*
 * Assembles and caches the chains of producers that serve image requests, one chain per request
 * level and source kind. getProducer checks the request level, then returns either a
 * bitmap-memory-cache-only chain or, for a full fetch, the chain for the source type. Each chain
 * is built on first use by a synchronized getter and kept in a field. Fetch chains are built from
 * the inside out: a source producer is wrapped by encoded stages in buildEncodedProducer, then
 * optionally by a transform chain from buildTransformProducer, then by a DecodeProducer, and
 * finally by the bitmap stages from buildBitmapProducer. A single shared builder is created
 * through getInstance from an injector.
 */
package com.facebook.imagepipeline.producers;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.os.Build;
import android.util.Pair;

import com.facebook.analytics.DefaultAnalyticsLogger;
import com.facebook.analytics.logger.AnalyticsLogger;
import com.facebook.analytics.logger.EventThrottlingPolicy;
import com.facebook.analytics.throttling.TimeWindowThrottlingPolicy;
import com.facebook.analytics.webrequest.WebRequestCounters;
import com.facebook.bitmaps.ImageFormatChecker;
import com.facebook.bitmaps.NativeImageProcessor;
import com.facebook.bitmaps.WebpTranscoder;
import com.facebook.cache.CacheKey;
import com.facebook.cdn.handler.CdnHttpRequestHandler;
import com.facebook.common.android.ContentResolverMethodAutoProvider;
import com.facebook.common.executors.ImageCacheRequestExecutor;
import com.facebook.common.executors.ImageDecodeExecutorService;
import com.facebook.common.executors.ImageOffUiThreadExecutor;
import com.facebook.common.executors.ImageTransformExecutorService;
import com.facebook.common.executors.ListeningExecutorService_ImageDecodeExecutorServiceMethodAutoProvider;
import com.facebook.common.executors.ListeningExecutorService_ImageOffUiThreadExecutorMethodAutoProvider;
import com.facebook.common.executors.ListeningExecutorService_ImageTransformExecutorServiceMethodAutoProvider;
import com.facebook.common.executors.ListeningPrioritizedExecutorService_ImageCacheRequestExecutorMethodAutoProvider;
import com.facebook.common.time.MonotonicClock;
import com.facebook.common.time.RealtimeSinceBootClockMethodAutoProvider;
import com.facebook.common.util.injectable.JfifUtil;
import com.facebook.config.application.FbAppType;
import com.facebook.http.common.FbHttpRequestProcessor;
import com.facebook.http.common.NetworkDataLogUtils;
import com.facebook.imagepipeline.cache.BitmapMemoryCacheKey;
import com.facebook.imagepipeline.cache.BufferedDiskCache;
import com.facebook.imagepipeline.cache.MemoryCache;
import com.facebook.imagepipeline.common.CloseableImage;
import com.facebook.imagepipeline.common.CloseableReference;
import com.facebook.imagepipeline.common.CommonByteArrayPool;
import com.facebook.imagepipeline.common.ImageTransformMetaData;
import com.facebook.imagepipeline.common.NativePooledByteBufferFactory;
import com.facebook.imagepipeline.common.PooledByteBuffer;
import com.facebook.imagepipeline.common.PooledByteBufferFactory;
import com.facebook.imagepipeline.concurrent.WaitIfScrollingManager;
import com.facebook.imagepipeline.decoder.ImageDecoder;
import com.facebook.imagepipeline.module.BitmapMemoryCache;
import com.facebook.imagepipeline.module.BufferedDiskCache_ImageMainFileCacheMethodAutoProvider;
import com.facebook.imagepipeline.module.MemoryCache_BitmapMemoryCacheMethodAutoProvider;
import com.facebook.imagepipeline.module.MemoryCache_SimpleImageMemoryCacheMethodAutoProvider;
import com.facebook.imagepipeline.module.SimpleImageMemoryCache;
import com.facebook.imagepipeline.orchestrator.RequestContext;
import com.facebook.imagepipeline.orchestrator.RequestContext$RequestLevel;
import com.facebook.imagepipeline.request.ImageRequestBuilder$SourceType;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.Lazy;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.facebook.ui.media.cache.ImageMainFileCache;
import com.google.common.annotations.VisibleForTesting;
import com.google.common.base.Preconditions;
import com.google.common.util.concurrent.ListeningExecutorService;

import java.util.concurrent.Executor;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Builds the producer sequence for fetching images.
 */
@Singleton
public class ProducerSequenceBuilder {

  /**
   * The one shared builder; it is assigned only inside getInstance while holding the class lock,
   * and it stays null until some call passes a non-null injector.
   */
  private static ProducerSequenceBuilder instance;

  /**
   * Each of these seven sequences is null until its getter first runs; after that, the same chain
   * is returned for every later request of that kind. They are package-visible for tests.
   */
  @VisibleForTesting Producer<CloseableReference<CloseableImage>> bitmapMemoryCacheGetProducer;
  @VisibleForTesting Producer<CloseableReference<CloseableImage>> networkFetchProducer;
  @VisibleForTesting Producer<CloseableReference<CloseableImage>> localFileFetchProducer;
  @VisibleForTesting Producer<CloseableReference<CloseableImage>> localVideoThumbnailProducer;
  @VisibleForTesting Producer<CloseableReference<CloseableImage>> localContentUriFetchProducer;
  @VisibleForTesting Producer<CloseableReference<CloseableImage>> localResourceFetchProducer;
  @VisibleForTesting Producer<CloseableReference<CloseableImage>> localAssetFetchProducer;

  private final AnalyticsLogger analyticsLogger;
  private final CommonByteArrayPool commonByteArrayPool;
  private final EventThrottlingPolicy eventThrottlingPolicy;
  private final FbAppType fbAppType;
  private final FbHttpRequestProcessor fbHttpRequestProcessor;
  private final MonotonicClock monotonicClock;
  private final NetworkDataLogUtils networkDataLogUtils;
  private final PooledByteBufferFactory pooledByteBufferFactory;
  private final WebRequestCounters webRequestCounters;
  private final ImageDecoder imageDecoder;
  private final Executor decodeExecutor;
  private final NativeImageProcessor nativeImageProcessor;
  /**
   * Shared by the memory-only sequence and by buildBitmapProducer, which places it in two
   * different producers of every bitmap chain.
   */
  private final MemoryCache<BitmapMemoryCacheKey, CloseableImage, Void> bitmapMemoryCache;
  /**
   * Used only by the EncodedMemoryCacheProducer that buildEncodedProducer adds to every encoded
   * sequence.
   */
  private final MemoryCache<CacheKey, PooledByteBuffer, Void> encodedMemoryCache;
  private final BufferedDiskCache bufferedDiskCache;
  private final CdnHttpRequestHandler cdnHttpRequestHandler;

  private final JfifUtil jfifUtil;
  private final ImageFormatChecker imageFormatChecker;
  /**
   * getValue is called only when the WebP transcode stage is added, so the transcoder is never
   * obtained on newer platform levels.
   */
  private final Lazy<WebpTranscoder> webpTranscoderLazy;
  /**
   * Runs the four local fetch producers and the EXIF thumbnail stage of the transform chain.
   */
  private ListeningExecutorService imageCacheRequestExecutor;
  private final ListeningExecutorService transformExecutor;
  private final ListeningExecutorService offUiThreadExecutor;
  private final WaitIfScrollingManager waitIfScrollingManager;
  /**
   * The content resolver, resources and asset manager feed the content URI, resource and asset
   * fetch producers respectively.
   */
  private ContentResolver contentResolver;
  private Resources resources;
  private AssetManager assetManager;

  /**
   * Resolves each constructor dependency from the injector in the constructor's parameter order;
   * the casts adapt provider return types to the parameter types.
   */
  private static ProducerSequenceBuilder create(InjectorLike injector) {
    return new ProducerSequenceBuilder(
        (AnalyticsLogger) DefaultAnalyticsLogger.getInstance(injector),
        CommonByteArrayPool.getInstance(injector),
        TimeWindowThrottlingPolicy.getInstance(injector),
        injector.getInstance(FbAppType.class),
        FbHttpRequestProcessor.getInstance(injector),
        (MonotonicClock) RealtimeSinceBootClockMethodAutoProvider.getInstance(injector),
        NetworkDataLogUtils.getInstance(injector),
        (PooledByteBufferFactory) NativePooledByteBufferFactory.getInstance(injector),
        WebRequestCounters.getInstance(injector),
        ContentResolverMethodAutoProvider.getInstance(injector),
        (ListeningExecutorService) ListeningPrioritizedExecutorService_ImageCacheRequestExecutorMethodAutoProvider
            .getInstance(injector),
        ListeningExecutorService_ImageDecodeExecutorServiceMethodAutoProvider
            .getInstance(injector),
        ImageDecoder.getInstance(injector),
        NativeImageProcessor.getInstance(injector),
        ImageFormatChecker.getInstance(injector),
        ListeningExecutorService_ImageTransformExecutorServiceMethodAutoProvider
            .getInstance(injector),
        JfifUtil.getInstance(injector),
        WebpTranscoder.getLazyInstance(injector),
        ListeningExecutorService_ImageOffUiThreadExecutorMethodAutoProvider
            .getInstance(injector),
        WaitIfScrollingManager.getInstance(injector),
        (MemoryCache) MemoryCache_BitmapMemoryCacheMethodAutoProvider.getInstance(injector),
        (MemoryCache) MemoryCache_SimpleImageMemoryCacheMethodAutoProvider.getInstance(injector),
        BufferedDiskCache_ImageMainFileCacheMethodAutoProvider.
            getBufferedDiskCache(injector),
        CdnHttpRequestHandler.getInstance(injector),
        injector.getInstance(Context.class));
  }

  /**
   * Returns the shared builder, creating it on the first call that supplies an injector; the class
   * lock makes concurrent first calls create it only once.
   */
  public static ProducerSequenceBuilder getInstance(@Nullable InjectorLike injector) {
    // With a null injector only an already created instance is returned.
    synchronized (ProducerSequenceBuilder.class) {
      if (instance == null && injector != null) {
        // The current scope state is saved so the outer finally can restore it whatever happens
        // during creation.
        ScopeSet scopeSet = ScopeSet.get();
        byte previousState = scopeSet.getScope();
        try {
          SingletonScope singletonScope = injector.getInstance(SingletonScope.class);
          // Creation runs inside the singleton scope, and the returned stack is needed to leave
          // that scope again.
          InjectorThreadStack threadStack = singletonScope.enterScope();
          try {
            // Dependencies always come from the application injector, not the one passed in. If
            // create throws, instance stays null and a later call tries again.
            instance = create(injector.getApplicationInjector());
          } finally {
            // Scopes are left in reverse order of entry: the singleton scope here, then the saved
            // state below.
            singletonScope.exitScope(threadStack);
          }
        } finally {
          scopeSet.exitScope(previousState);
        }
      }
    }

    return instance;
  }

  /**
   * Defers creation: the returned provider calls getInstance on each get, first with a null
   * injector and only then with a scope-unaware one.
   */
  public static Lazy<ProducerSequenceBuilder> getLazyInstance(final InjectorLike injector) {
    return new Provider_ProducerSequenceBuilder__com_facebook_imagepipeline_producers_ProducerSequenceBuilder__INJECTED_BY_TemplateInjector(
        injector,
        true);
  }

  /**
   * Only stores dependencies; no producer is built until getProducer first asks for one.
   */
  @Inject
  public ProducerSequenceBuilder(
      AnalyticsLogger analyticsLogger,
      CommonByteArrayPool commonByteArrayPool,
      TimeWindowThrottlingPolicy eventThrottlingPolicy,
      FbAppType fbAppType,
      FbHttpRequestProcessor fbHttpRequestProcessor,
      MonotonicClock monotonicClock,
      NetworkDataLogUtils networkDataLogUtils,
      PooledByteBufferFactory pooledByteBufferFactory,
      WebRequestCounters webRequestCounters,
      ContentResolver contentResolver,
      @ImageCacheRequestExecutor ListeningExecutorService imageCacheRequestExecutor,
      @ImageDecodeExecutorService ListeningExecutorService decodeExecutor,
      ImageDecoder imageDecoder,
      NativeImageProcessor nativeImageProcessor,
      ImageFormatChecker imageFormatChecker,
      @ImageTransformExecutorService ListeningExecutorService transformExecutor,
      JfifUtil jfifUtil,
      Lazy<WebpTranscoder> webpTranscoderLazy,
      @ImageOffUiThreadExecutor ListeningExecutorService offUiThreadExecutor,
      WaitIfScrollingManager waitIfScrollingManager,
      @BitmapMemoryCache
      MemoryCache bitmapMemoryCache,
      @SimpleImageMemoryCache
      MemoryCache encodedMemoryCache,
      @ImageMainFileCache BufferedDiskCache bufferedDiskCache,
      CdnHttpRequestHandler cdnHttpRequestHandler,
      Context context) {
    this.analyticsLogger = analyticsLogger;
    this.commonByteArrayPool = commonByteArrayPool;
    this.eventThrottlingPolicy = eventThrottlingPolicy;
    this.fbAppType = fbAppType;
    this.fbHttpRequestProcessor = fbHttpRequestProcessor;
    this.monotonicClock = monotonicClock;
    this.networkDataLogUtils = networkDataLogUtils;
    this.pooledByteBufferFactory = pooledByteBufferFactory;
    this.webRequestCounters = webRequestCounters;
    this.contentResolver = contentResolver;
    this.imageCacheRequestExecutor = imageCacheRequestExecutor;
    // Resources and assets are read from the application context, and the context itself is not
    // kept.
    this.resources = context.getApplicationContext().getResources();
    this.assetManager = context.getApplicationContext().getAssets();
    this.decodeExecutor = decodeExecutor;
    this.imageDecoder = imageDecoder;
    this.nativeImageProcessor = nativeImageProcessor;
    this.imageFormatChecker = imageFormatChecker;
    this.transformExecutor = transformExecutor;
    this.jfifUtil = jfifUtil;
    this.webpTranscoderLazy = webpTranscoderLazy;
    this.offUiThreadExecutor = offUiThreadExecutor;
    this.waitIfScrollingManager = waitIfScrollingManager;
    this.bitmapMemoryCache = bitmapMemoryCache;
    this.encodedMemoryCache = encodedMemoryCache;
    this.bufferedDiskCache = bufferedDiskCache;
    this.cdnHttpRequestHandler = cdnHttpRequestHandler;
  }

  /**
   * Returns the chain for a request. A null context fails with NullPointerException, and an
   * unsupported level fails with IllegalArgumentException, before any chain is built.
   */
  public Producer getProducer(
      RequestContext requestContext,
      ImageRequestBuilder$SourceType sourceType) {
    Preconditions.checkNotNull(requestContext);
    Preconditions.checkArgument(requestContext.getLevel().equals(RequestContext$RequestLevel.FULL_FETCH) ||
        requestContext.getLevel().equals(RequestContext$RequestLevel.BITMAP_MEMORY_CACHE),
        "Only support bitmap memory cache or full fetch at present, request level is %s ",
        requestContext.getLevel());

    Producer<CloseableReference<CloseableImage>> sequenceProducer;

    // At the memory-cache level the source type is ignored, so every source gets the same
    // memory-only chain.
    if (requestContext.getLevel().equals(RequestContext$RequestLevel.BITMAP_MEMORY_CACHE)) {
      sequenceProducer = getBitmapMemoryCacheGetProducer();
    } else {
      // Switching on a null source type throws NullPointerException; at the memory-cache level a
      // null type is never read.
      switch (sourceType) {
        case NETWORK:
          sequenceProducer = getNetworkFetchProducer();
          break;
        case LOCAL_IMAGE_FILE:
          sequenceProducer = getLocalFileFetchProducer();
          break;
        case LOCAL_VIDEO_FILE:
          sequenceProducer = getLocalVideoThumbnailProducer();
          break;
        case LOCAL_CONTENT_URI:
          sequenceProducer = getLocalContentUriFetchProducer();
          break;
        case LOCAL_RESOURCE:
          sequenceProducer = getLocalResourceFetchProducer();
          break;
        case LOCAL_ASSET:
          sequenceProducer = getLocalAssetFetchProducer();
          break;
        // Reached only by an enum constant that has no case above.
        default:
          throw new RuntimeException("Unrecognised source type!");
      }
    }

    return sequenceProducer;
  }

  /**
   * The cache lookup is given a NullProducer as its inner producer instead of a fetch chain. As a
   * result, nothing in this sequence reaches a fetch, decode or thread-handoff stage.
   */
  private synchronized Producer<CloseableReference<CloseableImage>> getBitmapMemoryCacheGetProducer() {
    if (bitmapMemoryCacheGetProducer == null) {
      Producer<CloseableReference<CloseableImage>> bitmapMemoryCacheProducer =
          new BitmapMemoryCacheGetProducer(bitmapMemoryCache, new NullProducer());
      bitmapMemoryCacheGetProducer = bitmapMemoryCacheProducer;
    }
    return bitmapMemoryCacheGetProducer;
  }

  /**
   * Like the other getters, this is synchronized on the builder, so a sequence is built at most
   * once even under concurrent first requests.
   */
  private synchronized Producer<CloseableReference<CloseableImage>> getNetworkFetchProducer() {
    if (networkFetchProducer == null) {
      Producer<CloseableReference<PooledByteBuffer>> encodedProducer =
          new NetworkFetchProducer(
              analyticsLogger,
              commonByteArrayPool,
              eventThrottlingPolicy,
              fbAppType,
              fbHttpRequestProcessor,
              monotonicClock,
              networkDataLogUtils,
              pooledByteBufferFactory,
              webRequestCounters,
              cdnHttpRequestHandler);
      // false puts the disk cache stage in this chain and leaves out the transform chain.
      networkFetchProducer = buildEncodedProducer(encodedProducer, false);
    }
    return networkFetchProducer;
  }

  private synchronized Producer<CloseableReference<CloseableImage>> getLocalFileFetchProducer() {
    if (localFileFetchProducer == null) {
      Producer<CloseableReference<PooledByteBuffer>> encodedProducer =
          new LocalFileFetchProducer(imageCacheRequestExecutor, pooledByteBufferFactory);
      // true leaves out the disk cache stage and adds the transform chain; the content URI,
      // resource and asset getters below pass true as well.
      localFileFetchProducer = buildEncodedProducer(encodedProducer, true);
    }
    return localFileFetchProducer;
  }

  /**
   * The thumbnail producer already yields closeable images, so it skips every encoded, transform
   * and decode stage and gets only the bitmap stages.
   */
  private synchronized Producer<CloseableReference<CloseableImage>>
      getLocalVideoThumbnailProducer() {
    if (localVideoThumbnailProducer == null) {
      Producer<CloseableReference<CloseableImage>> encodedProducer =
          new LocalVideoThumbnailProducer(transformExecutor);
      localVideoThumbnailProducer = buildBitmapProducer(encodedProducer);
    }
    return localVideoThumbnailProducer;
  }

  private synchronized Producer<CloseableReference<CloseableImage>> getLocalContentUriFetchProducer() {
    if (localContentUriFetchProducer == null) {
      Producer<CloseableReference<PooledByteBuffer>> encodedProducer =
          new LocalContentUriFetchProducer(imageCacheRequestExecutor, pooledByteBufferFactory, contentResolver);
      localContentUriFetchProducer = buildEncodedProducer(encodedProducer, true);
    }
    return localContentUriFetchProducer;
  }

  private synchronized Producer<CloseableReference<CloseableImage>> getLocalResourceFetchProducer() {
    if (localResourceFetchProducer == null) {
      Producer<CloseableReference<PooledByteBuffer>> encodedProducer =
          new LocalResourceFetchProducer(imageCacheRequestExecutor, pooledByteBufferFactory, resources);
      localResourceFetchProducer = buildEncodedProducer(encodedProducer, true);
    }
    return localResourceFetchProducer;
  }

  private synchronized Producer<CloseableReference<CloseableImage>> getLocalAssetFetchProducer() {
    if (localAssetFetchProducer == null) {
      Producer<CloseableReference<PooledByteBuffer>> encodedProducer =
          new LocalAssetFetchProducer(imageCacheRequestExecutor, pooledByteBufferFactory, assetManager);
      localAssetFetchProducer = buildEncodedProducer(encodedProducer, true);
    }
    return localAssetFetchProducer;
  }

  // Local sources (shouldBeCached == true) skip the disk cache and get the transform chain.
  private Producer<CloseableReference<CloseableImage>> buildEncodedProducer(
      Producer<CloseableReference<PooledByteBuffer>> encodedProducer,
      boolean shouldBeCached) {
    // Before API level 18, WebP images are transcoded.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
      // When this stage is added, it sits directly around the source producer, innermost of all
      // the added stages.
      encodedProducer = new WebpTranscodeProducer(
          transformExecutor,
          imageFormatChecker,
          pooledByteBufferFactory,
          encodedProducer,
          webpTranscoderLazy.getValue());
    }
    if (!shouldBeCached) {
      // The disk cache stage wraps the source, or the transcode stage when one is present, so it
      // sits below both the encoded memory cache and the multiplexer.
      encodedProducer = new DiskCacheProducer(bufferedDiskCache, encodedProducer);
    }

    // Each new producer takes the previous one as its inner producer, so the chain grows outward:
    // first the encoded memory cache, then the multiplexer around it.
    encodedProducer = new EncodedMemoryCacheProducer(encodedMemoryCache, encodedProducer);
    encodedProducer = new EncodedCacheKeyMultiplexProducer(encodedProducer);
    if (shouldBeCached) {
      // The transform chain is built around the multiplexer, outside the encoded stages and below
      // decoding.
      encodedProducer = buildTransformProducer(encodedProducer);
    }
    // Decoding turns the encoded chain into a chain of closeable images, which is the type
    // buildBitmapProducer expects.
    DecodeProducer bitmapProducer = new DecodeProducer(
        commonByteArrayPool,
        decodeExecutor,
        imageDecoder,
        monotonicClock,
        encodedProducer);
    return buildBitmapProducer(bitmapProducer);
  }

  /**
   * Adds the same outer stages to every fetch chain, innermost first: bitmap cache, bitmap-key
   * multiplexer, thread handoff on offUiThreadExecutor, wait-if-scrolling, bitmap cache get, and
   * prefetch swallowing, which ends up outermost.
   */
  private Producer<CloseableReference<CloseableImage>> buildBitmapProducer(
      Producer<CloseableReference<CloseableImage>> bitmapProducer) {
    bitmapProducer = new BitmapMemoryCacheProducer(bitmapMemoryCache, bitmapProducer);
    bitmapProducer = new BitmapMemoryCacheKeyMultiplexProducer(bitmapProducer);
    bitmapProducer = new ThreadHandoffProducer(offUiThreadExecutor, bitmapProducer);
    bitmapProducer = new WaitIfScrollingProducer(waitIfScrollingManager, bitmapProducer);
    // The same bitmap cache is used again outside the thread handoff, through a get-only producer,
    // in addition to the one inside it.
    bitmapProducer = new BitmapMemoryCacheGetProducer(bitmapMemoryCache, bitmapProducer);
    bitmapProducer = new SwallowResultIfPrefetchProducer(bitmapProducer);
    return bitmapProducer;
  }

  /**
   * Builds a fresh transform chain on each call, so the local sequences never share transform
   * producers. The main branch adds metadata to nextProducer's results and then auto-rotates and
   * resizes them. The thumbnail branch applies the same two steps to LocalExifThumbnailProducer's
   * output.
   */
  private Producer<CloseableReference<PooledByteBuffer>> buildTransformProducer(
      Producer<CloseableReference<PooledByteBuffer>> nextProducer) {
    Producer<Pair<CloseableReference<PooledByteBuffer>, ImageTransformMetaData>> resizeTransformProducer =
        new AddImageTransformMetaDataProducer(imageFormatChecker, jfifUtil, nextProducer);
    resizeTransformProducer = new AutoRotateProducer(transformExecutor, nativeImageProcessor, pooledByteBufferFactory, resizeTransformProducer);
    resizeTransformProducer = new ResizeProducer(transformExecutor, nativeImageProcessor, pooledByteBufferFactory, resizeTransformProducer);
    Producer<Pair<CloseableReference<PooledByteBuffer>, ImageTransformMetaData>> thumbnailTransformProducer =
        new LocalExifThumbnailProducer(imageCacheRequestExecutor, pooledByteBufferFactory, jfifUtil);
    thumbnailTransformProducer = new AutoRotateProducer(transformExecutor, nativeImageProcessor, pooledByteBufferFactory, thumbnailTransformProducer);
    thumbnailTransformProducer = new ResizeProducer(transformExecutor, nativeImageProcessor, pooledByteBufferFactory, thumbnailTransformProducer);

    Producer<Pair<CloseableReference<PooledByteBuffer>, ImageTransformMetaData>> branchOnSeparateImagesProducer =
        new BranchOnSeparateImagesProducer(thumbnailTransformProducer, resizeTransformProducer);
    // After branching, the metadata is stripped so the chain again yields plain buffer references,
    // the type DecodeProducer is given.
    return new RemoveImageTransformMetaDataProducer(branchOnSeparateImagesProducer);
  }
}
