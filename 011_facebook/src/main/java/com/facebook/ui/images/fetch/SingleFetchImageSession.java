/*
 * Serves the image for one fixed FetchImageParams in two ways. getDrawable answers synchronously
 * from the caches by walking the multi-size URIs. fetchDrawable starts an asynchronous
 * ImageFetchOperation and delivers the result on the caller's executor. Both paths log each image
 * they obtain through accessLogger under the current analyticsTag. Only one fetch future is held
 * at a time, and starting a fetch cancels the previous one. When the params allow adapting to the
 * network and bandwidth is constrained, both paths switch to the first preferred URI of the
 * multi-size set.
 */
package com.facebook.ui.images.fetch;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.facebook.analytics.tagging.AnalyticsTag;
import com.facebook.common.time.Clock;
import com.facebook.device.resourcemonitor.ResourceManager;
import com.facebook.http.common.FailFastRetryBehaviour;
import com.facebook.ui.images.base.MultiSizeImageUris;
import com.facebook.ui.images.cache.CachedImage;
import com.facebook.ui.images.cache.ImageCache;
import com.facebook.ui.images.cache.ImageCacheKey;
import com.google.common.base.MoreObjects;
import com.google.common.collect.ImmutableList;
import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.List;
import java.util.SortedMap;
import java.util.concurrent.Executor;

/**
 * Looks up a single image in the cache and fetches it when needed.
 * A session has a single set of request-params.
 */
public class SingleFetchImageSession {
  private static final Class<?> sessionClass = SingleFetchImageSession.class;

  private final ImageCache imageCache;
  private final FetchImageExecutor executor;
  private final ResourceManager resourceManager;
  final FeatureAwareImageAccessLogger accessLogger;
  private final Clock clock;
  final Resources resources;
  private final FetchImageParams params;

  private FetchImagePerfLogger perfLogger;
  private FailFastRetryBehaviour retryBehaviour;

  /**
   * The pending fetch, or null before any fetch and after cancel; it is not cleared when the fetch
   * completes.
   */
  private ListenableFuture<FetchedImage> future;

  /**
   * Starts as UNKNOWN. It is read each time an access is logged and once when a fetch builds its
   * ImageReferrer, so a change after a fetch starts affects its logging but not its referrer.
   */
  AnalyticsTag analyticsTag;

  private final String referrerId;

  private FetchImageProgressListener progressListener;

  public SingleFetchImageSession(
      Resources resources,
      FetchImageParams params,
      ImageCache imageCache,
      FetchImageExecutor executor,
      ResourceManager resourceManager,
      FetchImagePerfLogger perfLogger,
      FeatureAwareImageAccessLogger accessLogger,
      Clock clock,
      FailFastRetryBehaviour retryBehaviour,
      String referrerId,
      FetchImageProgressListener progressListener) {
    this.imageCache = imageCache;
    this.executor = executor;
    this.resourceManager = resourceManager;
    this.accessLogger = accessLogger;
    this.clock = clock;
    this.resources = resources;
    this.params = params;
    this.perfLogger = perfLogger;
    this.retryBehaviour = retryBehaviour;
    this.referrerId = referrerId;
    this.progressListener = progressListener;
    this.analyticsTag = AnalyticsTag.UNKNOWN;
  }

  /**
   * Returns null when no lookup yields an image. Because lookupCachedImage returns only memory
   * hits, the drawable always comes from the memory cache even when hitDisk is true.
   */
  public Drawable getDrawable(
      int widthPx,
      int heightPx,
      boolean hitDisk,
      boolean allowNearest) {
    CachedImage cachedImage = getCachedImage(
        params,
        widthPx,
        heightPx,
        hitDisk,
        allowNearest);

    return cachedImage != null ?
        cachedImage.getDrawable(resources) :
        null;
  }

  public void fetchDrawable(
      final Executor callbackExecutor,
      final FutureCallback<Drawable> callback) {
    fetch(callbackExecutor, new FutureCallback<FetchedImage>() {
      @Override public void onSuccess(FetchedImage fetchedImage) {
        // The access is logged before conversion; a FetchedImage without an image passes a null
        // drawable to onSuccess.
        accessLogger.logAccess(analyticsTag, fetchedImage);

        CachedImage cachedImage = fetchedImage.getImage();
        Drawable drawable = cachedImage != null ? cachedImage.getDrawable(resources) : null;
        callback.onSuccess(drawable);
      }

      @Override public void onFailure(Throwable t) {
        callback.onFailure(t);
      }
    });
  }

  public void cancel() {
    if (future != null) {
      // Passing false lets an operation that is already running finish uninterrupted; clearing the
      // field makes repeated calls no-ops.
      future.cancel(false);
      future = null;
    }
  }

  public FetchImageParams getParams() {
    return params;
  }

  private void fetch(
      final Executor callbackExecutor,
      final FutureCallback<FetchedImage> callback) {

    // Cancelling first keeps at most one outstanding operation per session; the previous callback
    // then gets onFailure with a CancellationException from Futures.addCallback.
    cancel();

    // A local copy is used so the network-adapted URI applies only to this fetch, and the params
    // field and getParams stay unchanged.
    FetchImageParams finalParams = params;

    // If bandwidth constrained pick the best image.
    MultiSizeImageUris multiSizeImageUris = params.getMultiSizeImageUris();
    if (multiSizeImageUris != null &&
        params.shouldAdaptToNetwork() &&
        resourceManager.isBandwidthConstrained()) {
      List<Uri> uris = multiSizeImageUris.getPreferredUris(finalParams.getUri());
      if (uris.size() > 0) {
        Uri bestUriForNetwork = uris.get(0);
        // A copy of the params is rebuilt only when the first preferred URI differs from the
        // requested one; otherwise the original params are fetched.
        if (!finalParams.getUri().equals(bestUriForNetwork)) {
          finalParams = FetchImageParams.newBuilder(bestUriForNetwork, multiSizeImageUris, finalParams)
              .build();
        }
      }
    }

    future = (new ImageFetchOperation(
        clock,
        executor,
        callbackExecutor,
        finalParams,
        perfLogger,
        retryBehaviour,
        new ImageReferrer(referrerId, ImmutableList.of(analyticsTag)),
        progressListener))
        .start();
    // Both success and failure are delivered on callbackExecutor, not on the fetch executor.
    Futures.addCallback(future, callback, callbackExecutor);
  }

  public void setAnalyticsTag(AnalyticsTag analyticsTag) {
    this.analyticsTag = analyticsTag;
  }

  private CachedImage getCachedImage(
      FetchImageParams params,
      int widthPx,
      int heightPx,
      boolean hitDisk,
      boolean allowLowres) {

    // The smaller dimension decides the size; for example, 200x100 needs 100. A zero or negative
    // value skips the size walk and goes straight to the fallback and base lookups.
    int sizeNeeded = Math.min(widthPx, heightPx);
    CachedImage diskResultWhileWaiting = null;

    // Walk through the choices
    MultiSizeImageUris multiSizeImageUris = params.getMultiSizeImageUris();

    if (sizeNeeded > 0 && multiSizeImageUris != null) {

      // Sizes are visited in ascending order.
      SortedMap<Integer, Uri> sizeTable = multiSizeImageUris.getSizeToUriMap();
      ImageCacheKey.Options options = params.getCacheKeyOptions();
      // For example, with sizes 50, 100 and 200 and a need of 120: without low-res, only 200 is
      // looked up. With low-res and 50 cached, 50 is kept, 100 is looked up, and at 200 the kept
      // 50 image is returned without looking 200 up.
      for (int size : sizeTable.keySet()) {
        // A smaller image was found and this size is already larger than needed.
        if (allowLowres && diskResultWhileWaiting != null && size > sizeNeeded) {
          return diskResultWhileWaiting;
        } else if (allowLowres || size >= sizeNeeded) {
          ImageCacheKey key = new ImageCacheKey(sizeTable.get(size), options);
          CachedImage cachedImage = lookupCachedImage(key, hitDisk);
          if (cachedImage != null) {
            if (size >= sizeNeeded) {
              return cachedImage;
            } else {
              // Smaller than needed; kept in case nothing better is found.
              diskResultWhileWaiting = cachedImage;
            }
          }
        }
      }

      // This swap replaces the local params, so the fallback and base lookups below use the
      // network-preferred URI's keys.
      if (params.shouldAdaptToNetwork() &&
          resourceManager.isBandwidthConstrained()) {
        List<Uri> uris = multiSizeImageUris.getPreferredUris(params.getUri());
        if (!uris.isEmpty()) {
          Uri bestUriForNetwork = uris.get(0);
          if (!params.getUri().equals(bestUriForNetwork)) {
            params = FetchImageParams.newBuilder(bestUriForNetwork, multiSizeImageUris, params).build();
          }
        }
      }
    }

    // if fell through then we need to look at base images...
    CachedImage resultCachedImage;
    // The fallback image is only considered when low-res results are acceptable, and it is tried
    // before the params' own key.
    if (allowLowres) {
      resultCachedImage = lookupCachedImage(params.getFallback().getCacheKey(), hitDisk);
    } else {
      resultCachedImage = null;
    }

    // Fall back to the image of the params themselves.
    if (resultCachedImage == null) {
      resultCachedImage = lookupCachedImage(params.getCacheKey(), hitDisk);
    }

    return resultCachedImage;
  }

  /**
   * @param key key to the value we are looking for.
   * @param diskFetch - false to only do a memory fetch; true to also check the disk if not in
   *     memory. A disk hit is logged but not returned.
   * @return the image from the memory cache if we have it.  otherwise return null.
   */
  private CachedImage lookupCachedImage(
      ImageCacheKey key,
      boolean diskFetch) {

    // Memory is checked first. The disk is read only on a memory miss and when diskFetch is true,
    // and each hit is logged with its source, MEMORY_CACHE or CACHE.
    CachedImage result = imageCache.getFromMemory(key);

    if (result != null) {
      FetchedImage fetchedImage = FetchedImage.newBuilder(key)
          .setImage(result)
          .setSource(FetchedImage.Source.MEMORY_CACHE)
          .build();
      accessLogger.logAccess(analyticsTag, fetchedImage);
    } else if (diskFetch) {
      CachedImage diskResult = imageCache.getFromDisk(key);

      if (diskResult != null) {
        FetchedImage fetchedImage = FetchedImage.newBuilder(key)
            .setImage(diskResult)
            .setSource(FetchedImage.Source.CACHE)
            .build();
        accessLogger.logAccess(analyticsTag, fetchedImage);
      }
    }

    return result;
  }

  @Override
  public String toString() {
    return MoreObjects.toStringHelper(this)
        .add("mFuture", future)
        .add("mParams", params)
        .toString();
  }
}
