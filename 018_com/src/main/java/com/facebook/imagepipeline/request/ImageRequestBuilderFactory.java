/*
 * Holds one shared set of pipeline operations, a lock manager, an executor and two boolean flag
 * providers, all built through the injector, and hands out preset request builders. getInstance
 * creates the single instance once, under a class lock. Both newRequestBuilder forms call
 * createBuilder, which picks the builder kind from the flag providers. They then set the source,
 * turn on both memory caches and decoding, and set auto-rotate from the SDK level. The
 * FetchImageParams form also takes resize dimensions, a downscale policy and a thumbnail-preview
 * flag from the cache key options when the URI is a local file.
 */
package com.facebook.imagepipeline.request;

import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.util.DisplayMetrics;

import com.facebook.analytics.tagging.AnalyticsTag;
import com.facebook.analytics.tagging.AnalyticsTagContext;
import com.facebook.common.callercontext.CallerContext;
import com.facebook.bitmaps.ImageResizer;
import com.facebook.common.executors.ImageOffUiThreadExecutor;
import com.facebook.common.executors.ImageOffUiThreadExecutorProvider;
import com.facebook.common.util.UriUtil;
import com.facebook.imagepipeline.concurrent.FutureLockManager;
import com.facebook.imagepipeline.operations.AutoRotateOperation;
import com.facebook.imagepipeline.operations.BitmapCacheGetOperation;
import com.facebook.imagepipeline.operations.BitmapCachePutOperation;
import com.facebook.imagepipeline.operations.DecodeOperation;
import com.facebook.imagepipeline.operations.DiskCacheGetOperation;
import com.facebook.imagepipeline.operations.DiskCachePutOperation;
import com.facebook.imagepipeline.operations.LocalAssetFetchOperation;
import com.facebook.imagepipeline.operations.LocalContentUriFetchOperation;
import com.facebook.imagepipeline.operations.LocalFileFetchOperation;
import com.facebook.imagepipeline.operations.LocalResourceFetchOperation;
import com.facebook.imagepipeline.operations.LocalWriteOperation;
import com.facebook.imagepipeline.operations.MemoryCacheGetOperation;
import com.facebook.imagepipeline.operations.MemoryCachePutOperation;
import com.facebook.imagepipeline.operations.NetworkFetchOperation;
import com.facebook.imagepipeline.operations.PrioritizableNetworkFetchOperation;
import com.facebook.imagepipeline.operations.ResizeOperation;
import com.facebook.imagepipeline.operations.RotateOperation;
import com.facebook.imagepipeline.operations.WaitIfScrollingOperation;
import com.facebook.imagepipeline.operations.WebpTranscodeOperation;
import com.facebook.imagepipeline.request.ImageRequestBuilder.CacheUseLevel;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.Lazy;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.facebook.ui.images.abtest.module.Boolean_IsImagePipelinePrioritizationEnabledMethodAutoProvider;
import com.facebook.ui.images.abtest.module.Boolean_IsImagePipelineStreamingEnabledMethodAutoProvider;
import com.facebook.ui.images.abtest.newpipeline.IsImagePipelinePrioritizationEnabled;
import com.facebook.ui.images.abtest.newpipeline.IsImagePipelineStreamingEnabled;
import com.facebook.ui.images.cache.ImageCacheKey;
import com.facebook.ui.images.fetch.FetchImageParams;
import com.google.common.annotations.VisibleForTesting;
import com.google.common.util.concurrent.ListeningExecutorService;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Provider;
import javax.inject.Singleton;

/**
 * Use this factory to create a new {@link ImageRequestBuilder}, and store any parameters common
 * to your various builders in this factory.
 */
@Singleton
public class ImageRequestBuilderFactory {
  /**
   * Assigned only inside getInstance, while holding the class lock.
   */
  private static ImageRequestBuilderFactory mInstance;

  /**
   * The operations are filled once by the constructor and never reassigned;
   * UnstreamedImageRequestBuilder receives the whole factory.
   */
  @VisibleForTesting final NetworkFetchOperation mNetworkFetchOperation;
  @VisibleForTesting final PrioritizableNetworkFetchOperation mPrioritizableNetworkFetchOperation;
  @VisibleForTesting final LocalFileFetchOperation mLocalFileFetchOperation;
  @VisibleForTesting final LocalAssetFetchOperation mLocalAssetFetchOperation;
  @VisibleForTesting final LocalResourceFetchOperation mLocalResourceFetchOperation;
  @VisibleForTesting final LocalWriteOperation mLocalWriteOperation;
  @VisibleForTesting final LocalContentUriFetchOperation mLocalContentUriFetchOperation;
  @VisibleForTesting final WebpTranscodeOperation mWebpTranscodeOperation;
  @VisibleForTesting final AutoRotateOperation mAutoRotateOperation;
  @VisibleForTesting final RotateOperation mRotateOperation;
  @VisibleForTesting final ResizeOperation mResizeOperation;
  @VisibleForTesting final DecodeOperation mDecodeOperation;
  @VisibleForTesting final BitmapCacheGetOperation mBitmapCacheGetOperation;
  @VisibleForTesting final BitmapCachePutOperation mBitmapCachePutOperation;
  @VisibleForTesting final MemoryCacheGetOperation mMemoryCacheGetOperation;
  @VisibleForTesting final MemoryCachePutOperation mMemoryCachePutOperation;
  @VisibleForTesting final DiskCacheGetOperation mDiskCacheGetOperation;
  @VisibleForTesting final DiskCachePutOperation mDiskCachePutOperation;
  @VisibleForTesting final WaitIfScrollingOperation mWaitIfScrollingOperation;
  public final FutureLockManager futureLockManager;
  public final ListeningExecutorService imageExecutor;
  /**
   * Both providers are read again on every createBuilder call, so the flag values at build time
   * decide the builder kind.
   */
  @VisibleForTesting final Provider<Boolean> mPrioritizationEnabledProvider;
  @VisibleForTesting final Provider<Boolean> mStreamingEnabledProvider;

  /**
   * With no instance yet and a null injector, this returns null. Once an instance exists, later
   * injectors are ignored. If create throws, mInstance stays null and a later call tries again.
   */
  public static ImageRequestBuilderFactory getInstance(
      @Nullable InjectorLike injector) {
    synchronized (ImageRequestBuilderFactory.class) {
      if (mInstance == null && injector != null) {
        ScopeSet scopeSet = ScopeSet.get();
        // The current scope is saved here and restored in the outer finally, so an exception from
        // create still leaves the thread in its earlier scope.
        byte previousState = scopeSet.getScope();
        try {
          SingletonScope scope =
              injector.getInstance(SingletonScope.class);
          // Singleton scope is entered around create and left in the inner finally, so
          // dependencies resolved during construction are resolved in that scope.
          InjectorThreadStack stack = scope.enterScope();
          try {
            mInstance = create(injector.getScopeAwareInjector());
          } finally {
            scope.exitScope(stack);
          }
        } finally {
          scopeSet.exitScope(previousState);
        }
      }
    }
    return mInstance;
  }

  /**
   * The argument order must follow the constructor's parameter order. The two Provider<Boolean>
   * arguments share a type, so swapping them would still compile but would swap the prioritization
   * and streaming flags.
   */
  private static ImageRequestBuilderFactory create(InjectorLike injector) {
    return new ImageRequestBuilderFactory(
        injector.getInstance(NetworkFetchOperation.class),
        PrioritizableNetworkFetchOperation.getInstance(injector),
        LocalFileFetchOperation.getInstance(injector),
        LocalAssetFetchOperation.getInstance(injector),
        LocalResourceFetchOperation.getInstance(injector),
        LocalWriteOperation.getInstance(injector),
        LocalContentUriFetchOperation.getInstance(injector),
        WebpTranscodeOperation.getInstance(injector),
        AutoRotateOperation.getInstance(injector),
        RotateOperation.getInstance(injector),
        ResizeOperation.getInstance(injector),
        DecodeOperation.getInstance(injector),
        BitmapCacheGetOperation.getInstance(injector),
        BitmapCachePutOperation.getInstance(injector),
        MemoryCacheGetOperation.getInstance(injector),
        MemoryCachePutOperation.getInstance(injector),
        injector.getInstance(DiskCacheGetOperation.class),
        injector.getInstance(DiskCachePutOperation.class),
        WaitIfScrollingOperation.getInstance(injector),
        FutureLockManager.getInstance(injector),
        ImageOffUiThreadExecutorProvider.getInstance(injector),
        Boolean_IsImagePipelinePrioritizationEnabledMethodAutoProvider.getProvider(injector),
        Boolean_IsImagePipelineStreamingEnabledMethodAutoProvider.getProvider(injector));
  }

  public static Lazy<ImageRequestBuilderFactory> getLazy(
      final InjectorLike injector) {
    // Creation is deferred to ImageRequestBuilderFactoryProvider, which is given the injector.
    return new ImageRequestBuilderFactoryProvider(injector, true);
  }

  /**
   * Stores each dependency unchanged and performs no other work.
   */
  @Inject public ImageRequestBuilderFactory(
      final NetworkFetchOperation networkFetchOperation,
      final PrioritizableNetworkFetchOperation prioritizableNetworkFetchOperation,
      final LocalFileFetchOperation localFileFetchOperation,
      final LocalAssetFetchOperation localAssetFetchOperation,
      final LocalResourceFetchOperation localResourceFetchOperation,
      final LocalWriteOperation localWriteOperation,
      final LocalContentUriFetchOperation localContentUriFetchOperation,
      final WebpTranscodeOperation webpTranscodeOperation,
      final AutoRotateOperation autoRotateOperation,
      final RotateOperation rotateOperation,
      final ResizeOperation resizeOperation,
      final DecodeOperation decodeOperation,
      final BitmapCacheGetOperation bitmapCacheGetOperation,
      final BitmapCachePutOperation bitmapCachePutOperation,
      final MemoryCacheGetOperation memoryCacheGetOperation,
      final MemoryCachePutOperation memoryCachePutOperation,
      final DiskCacheGetOperation diskCacheGetOperation,
      final DiskCachePutOperation diskCachePutOperation,
      final WaitIfScrollingOperation waitIfScrollingOperation,
      final FutureLockManager futureLockManager,
      @ImageOffUiThreadExecutor final ListeningExecutorService imageExecutor,
      @IsImagePipelinePrioritizationEnabled final Provider<Boolean> prioritizationEnabledProvider,
      @IsImagePipelineStreamingEnabled final Provider<Boolean> streamingEnabledProvider) {
    mNetworkFetchOperation = networkFetchOperation;
    mPrioritizableNetworkFetchOperation = prioritizableNetworkFetchOperation;
    mLocalFileFetchOperation = localFileFetchOperation;
    mLocalAssetFetchOperation = localAssetFetchOperation;
    mLocalResourceFetchOperation = localResourceFetchOperation;
    mLocalWriteOperation = localWriteOperation;
    mLocalContentUriFetchOperation = localContentUriFetchOperation;
    mWebpTranscodeOperation = webpTranscodeOperation;
    mAutoRotateOperation = autoRotateOperation;
    mRotateOperation = rotateOperation;
    mResizeOperation = resizeOperation;
    mDecodeOperation = decodeOperation;
    mBitmapCacheGetOperation = bitmapCacheGetOperation;
    mBitmapCachePutOperation = bitmapCachePutOperation;
    mMemoryCacheGetOperation = memoryCacheGetOperation;
    mMemoryCachePutOperation = memoryCachePutOperation;
    mDiskCacheGetOperation = diskCacheGetOperation;
    mDiskCachePutOperation = diskCachePutOperation;
    mWaitIfScrollingOperation = waitIfScrollingOperation;
    this.futureLockManager = futureLockManager;
    this.imageExecutor = imageExecutor;
    mPrioritizationEnabledProvider = prioritizationEnabledProvider;
    mStreamingEnabledProvider = streamingEnabledProvider;
  }

  /**
   * Create a streamed or an unstreamed {@link ImageRequestBuilder}, depending on the
   * streaming provider.
   */
  @VisibleForTesting ImageRequestBuilder createBuilder() {
    // When the streaming flag is true, a StreamedImageRequestBuilder is built without the factory.
    // Otherwise an UnstreamedImageRequestBuilder gets the factory, and its streaming field is set
    // from the prioritization provider, not the streaming one.
    return mStreamingEnabledProvider.get() ?
        new StreamedImageRequestBuilder() :
        new UnstreamedImageRequestBuilder(this)
            .setStreamingEnabled(mPrioritizationEnabledProvider.get());
  }

  /**
   * Create an {@link ImageRequestBuilder} with parameters common to all image
   * requests.
   */
  public ImageRequestBuilder newRequestBuilder(
      Uri uri,
      AnalyticsTagContext analyticsTagContext) {
    // setSource runs first, so an unsupported URI throws before any cache or decode setting is
    // applied.
    ImageRequestBuilder builder = createBuilder()
        .setSource(uri, analyticsTagContext)

        // Enable memory caches by default.
        .setEncodedMemoryCacheUseLevel(CacheUseLevel.READ_WRITE)
        .setBitmapMemoryCacheUseLevel(CacheUseLevel.READ_WRITE)

        .setShouldDecode(true);
    // Auto-rotation is on only below API 18 (JELLY_BEAN_MR2): true on API 17, false on API 18 and
    // above.
    builder.setAutoRotateEnabled(Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2);

    return builder;
  }

  /**
   * Create an {@link ImageRequestBuilder} with parameters common to all image
   * requests fetching {@link FetchImageParams}.
   */
  public ImageRequestBuilder newRequestBuilderFromParams(
      FetchImageParams params,
      Resources resources,
      AnalyticsTagContext analyticsTagContext) {
    // When options are null, width and height stay 0, and the positive-size check below then skips
    // resizing.
    final ImageCacheKey.Options options = params.getOptions();
    int width = 0, height = 0;
    if (options != null) {
      width = options.width;
      height = options.height;
      final DisplayMetrics metrics = resources.getDisplayMetrics();
      // -2 is replaced by the display size
      if (width == -2) {
        // On a display 1080 pixels wide, -2 becomes 1080. Other negative values such as -1 stay as
        // they are and fail the size check below.
        width = metrics.widthPixels;
      }
      if (height == -2) {
        height = metrics.heightPixels;
      }
    }
    final Uri uri = params.getUri();
    // Same default chain as newRequestBuilder, so the same source-first order and exception
    // behavior apply.
    ImageRequestBuilder builder = createBuilder()
        .setSource(uri, analyticsTagContext)

        .setEncodedMemoryCacheUseLevel(CacheUseLevel.READ_WRITE)
        .setBitmapMemoryCacheUseLevel(CacheUseLevel.READ_WRITE)

        .setShouldDecode(true);
    builder.setAutoRotateEnabled(Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2);

    // Width can only be positive when options is non-null, so options.downscalingMethod below
    // cannot be read through a null options. Network and other non-file URIs never get resize
    // dimensions here.
    if (UriUtil.isLocalFileUri(uri) && width > 0 && height > 0) {
      builder.setResizeDimensions(width, height);
      builder.setDownscalePolicy(toDownscalePolicy(options.downscalingMethod));
    }

    // The thumbnail-preview flag is set only for local files that have options, even when no
    // usable size was given.
    if (UriUtil.isLocalFileUri(uri) && options != null) {
      builder.setLocalThumbnailPreviewsEnabled(params.isLowerResolutionAllowed());
    }

    // The cache key options name no image type: images with options go to the default caches.
    if (options != null) {
      builder.setImageType(ImageType.DEFAULT);
    }

    return builder;
  }

  /**
   * Same as above, for a caller that names itself by a {@link CallerContext}.
   */
  public ImageRequestBuilder newRequestBuilderFromParams(
      FetchImageParams params,
      Resources resources,
      CallerContext callerContext) {
    // Wraps the caller context in an AnalyticsTagContext tagged UNKNOWN, then delegates to the
    // form above.
    return newRequestBuilderFromParams(
        params, resources, new AnalyticsTagContext(AnalyticsTag.UNKNOWN, callerContext));
  }

  private ImageResizer.DownscalePolicy toDownscalePolicy(
      ImageCacheKey.Options.DownscalingMethod downscalingMethod) {
    // Both MemoryUsagePowerOfTwo and MinScaleNonPowerOfTwo map to BEST_EFFORT_BOUND_FROM_ABOVE,
    // MaxScaleNonPowerOfTwo maps to BEST_EFFORT_BOUND_FROM_BELOW, and any other value throws.
    switch (downscalingMethod) {
      case MemoryUsagePowerOfTwo:
      case MinScaleNonPowerOfTwo:
        return ImageResizer.DownscalePolicy.BEST_EFFORT_BOUND_FROM_ABOVE;
      case MaxScaleNonPowerOfTwo:
        return ImageResizer.DownscalePolicy.BEST_EFFORT_BOUND_FROM_BELOW;
      default:
        throw new UnsupportedOperationException("Unknown downscaling method: " +
            downscalingMethod.name());
    }
  }
}
