/*
 * Reads drawables from image caches and returns null on a miss. getDrawable takes the image
 * pipeline path when the new-pipeline flag is set and the params carry a uri. Otherwise it looks
 * the params' cache key up in the legacy ImageCache. The pipeline path tries the primary uri, then
 * the multi-size uris, each through a cache request whose future must already be done.
 */
package com.facebook.widget.images;

import android.content.res.Resources;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.facebook.common.callercontext.CallerContext;
import com.facebook.debug.log.BLog;
import com.facebook.imagepipeline.common.CloseableBitmap;
import com.facebook.imagepipeline.common.CloseableReference;
import com.facebook.imagepipeline.orchestrator.Orchestrator;
import com.facebook.imagepipeline.orchestrator.Request;
import com.facebook.imagepipeline.requestbuilder.ImageRequestBuilderFactory;
import com.facebook.inject.Lazy;
import com.facebook.ui.images.abtest.newpipeline.IsNewPipelineEnabledForUrlImage;
import com.facebook.ui.images.cache.CachedImage;
import com.facebook.ui.images.cache.ImageCache;
import com.facebook.ui.images.cache.ImageCacheKey;
import com.facebook.ui.images.fetch.FetchImageParams;
import com.facebook.ui.images.fetch.MultiSizeImageUris;
import com.google.common.base.Preconditions;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.ExecutionException;

import javax.annotation.Nullable;
import javax.inject.Inject;

/**
 * Reads drawables that are already in the image cache.
 */
public class ImageCacheReader {
  private static final String TAG = ImageCacheReader.class.getSimpleName();

  private Lazy<ImageCache> imageCache;
  private Resources resources;
  private Lazy<ImageRequestBuilderFactory> requestBuilderFactory;
  private Lazy<Orchestrator> orchestrator;
  /**
   * Fixed at construction, unlike ImagePrefetcher, which reads its flag through a Provider on each
   * call.
   */
  private Boolean newPipelineEnabled;

  @Inject
  public ImageCacheReader(
      Lazy<ImageCache> imageCache,
      Resources resources,
      Lazy<ImageRequestBuilderFactory> requestBuilderFactory,
      Lazy<Orchestrator> orchestrator,
      @IsNewPipelineEnabledForUrlImage Boolean newPipelineEnabled) {
    this.imageCache = imageCache;
    this.resources = resources;
    this.requestBuilderFactory = requestBuilderFactory;
    this.orchestrator = orchestrator;
    this.newPipelineEnabled = newPipelineEnabled;
  }

  /**
   * Checks cache for a drawable. Returns null if no drawable exists in cache.
   *
   * @return A drawable from the cache or {@code null}.
   */
  @Nullable
  public Drawable getDrawable(@Nullable FetchImageParams fetchImageParams) {
    if (fetchImageParams == null) {
      return null;
    }

    // Both conditions must hold for the pipeline path. For example, params with a uri but the flag
    // off still use getImageCacheKey and the legacy cache.
    return (newPipelineEnabled && fetchImageParams.hasUri())
        ? getDrawableFromUris(fetchImageParams)
        : getCachedDrawable(fetchImageParams.getImageCacheKey());
  }

  /**
   * Get the drawable from cache for the primary uri, falling back to the uris of the multi-size
   * image data.
   *
   * @return Drawable or null.
   */
  @Nullable
  private Drawable getDrawableFromUris(final FetchImageParams p) {
    // Try the primary uri first

    Drawable result = fetchFromPipeline(p.getUri());

    // The multi-size uris are consulted only when the primary uri misses.
    if (result == null) {
      // Fall back to the other uris

      MultiSizeImageUris msImageUris = p.getMultiSizeImageUris();

      if (msImageUris != null) {
        Uri[] uris = new Uri[msImageUris.getUris().size()];
        msImageUris.getUris().toArray(uris);
        // Walks the list from last to first without stopping on a hit, so every uri is queried and
        // the hit with the lowest index wins. For uris [a, b, c] with b and c cached, result
        // becomes c, then b, and the miss on a leaves b.
        for (int i = uris.length - 1; i >= 0; --i) {
          Drawable imageDrawable = fetchFromPipeline(uris[i]);
          if (imageDrawable != null) {
            result = imageDrawable;
          }
        }
      }
    }
    return result;
  }

  @Nullable
  private Drawable fetchFromPipeline(Uri uri) {
    CallerContext callerContext = new CallerContext(ImageCacheReader.class);
    Request request = requestBuilderFactory.get().newCacheRequestBuilder(uri, callerContext).build();
    ListenableFuture<CloseableReference<CloseableBitmap>> bitmapFuture =
        orchestrator.get().submit(request, callerContext);

    // A cache request is expected to finish during submit. A pending future fails this check with
    // IllegalStateException instead of blocking in get() below.
    Preconditions.checkState(bitmapFuture.isDone());

    try {
      CloseableReference<CloseableBitmap> bitmapReference = bitmapFuture.get();

      if (bitmapReference != null) {
        // The finally block closes the reference obtained here, even when the drawable constructor
        // throws.
        try {
          return new CloseableBitmapDrawable(resources, bitmapReference);
        } finally {
          bitmapReference.close();
        }
      }
    } catch (InterruptedException e) {
      // Interruption and pipeline failures are both logged and treated as a miss, so the method
      // returns null.
      BLog.warn(TAG, "ImagePipeline cache exception", e);
    } catch (ExecutionException e) {
      BLog.warn(TAG, "ImagePipeline cache exception", e);
    }

    return null;
  }

  @Nullable
  private Drawable getCachedDrawable(ImageCacheKey uriKey) {
    // Legacy path: a missing entry, or an entry without a bitmap, counts as a miss. A hit is
    // wrapped in a plain BitmapDrawable using the shared Resources.
    CachedImage image = imageCache.get().get(uriKey);
    if (image != null && image.getBitmap() != null) {
      return new BitmapDrawable(resources, image.getBitmap());
    } else {
      return null;
    }
  }
}
