/*
 * Looks up an image only at the bitmap memory cache level and turns a hit into a drawable.
 * getDrawable and isInCache both go through createDrawable. createDrawable builds a request
 * limited to that cache level, requires the orchestrator to answer at once, and wraps any cached
 * bitmap in a CloseableBitmapDrawable. isInCache closes the drawable it creates, so it reports
 * only presence and keeps no image.
 */
package com.facebook.widget.images;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import com.facebook.analytics.tagging.AnalyticsTag;
import com.facebook.analytics.tagging.AnalyticsTagContext;
import com.facebook.common.android.ResourcesMethodAutoProvider;
import com.facebook.common.callercontext.CallerContext;
import com.facebook.debug.log.BLog;
import com.facebook.imagepipeline.common.CloseableImage;
import com.facebook.imagepipeline.common.CloseableReference;
import com.facebook.imagepipeline.datasource.DataSource;
import com.facebook.imagepipeline.orchestrator.Orchestrator;
import com.facebook.imagepipeline.orchestrator.RequestContext;
import com.facebook.imagepipeline.orchestrator.RequestContext$RequestLevel;
import com.facebook.imagepipeline.request.ImageRequestBuilderFactory;
import com.facebook.imagepipeline.request.Request;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.ui.images.fetch.FetchImageParams;
import com.google.common.base.Preconditions;
import com.google.common.io.Closeables;

import java.io.Closeable;
import java.io.IOException;

import javax.annotation.Nullable;
import javax.inject.Inject;

/**
 * Reads an image from the local image cache. Does not fetch
 * any additional info.
 */
public class ImageCacheReader {
  private static final String logTag = ImageCacheReader.class.getSimpleName();

  /**
   * The factory and orchestrator are held as Lazy values and resolved through get() on each
   * lookup.
   */
  private Lazy<ImageRequestBuilderFactory> imageRequestBuilderFactory;
  private Lazy<Orchestrator> orchestrator;
  private final AnalyticsTagContext tagContext;
  private Resources resources;

  private static ImageCacheReader createFromInjector(InjectorLike injector) {
    return new ImageCacheReader(
        ResourcesMethodAutoProvider.getInstance(injector),
        ImageRequestBuilderFactory.getLazy(injector),
        Orchestrator.getLazy(injector));
  }

  public static ImageCacheReader getInstance(InjectorLike injector) {
    return createFromInjector(injector);
  }

  @Inject
  public ImageCacheReader(
      Resources resources,
      Lazy<ImageRequestBuilderFactory> imageRequestBuilderFactory,
      Lazy<Orchestrator> orchestrator) {
    this.resources = resources;
    this.imageRequestBuilderFactory = imageRequestBuilderFactory;
    this.orchestrator = orchestrator;
    // Every request from this reader carries the same tag context: an UNKNOWN analytics tag and a
    // caller context naming this class.
    this.tagContext = new AnalyticsTagContext(AnalyticsTag.UNKNOWN, new CallerContext(ImageCacheReader.class));
  }

  @Nullable
  public Drawable getDrawable(@Nullable FetchImageParams imageParams) {
    // Null params return null without touching the cache.
    return imageParams == null ? null : createDrawable(imageParams);
  }

  @Nullable
  private Drawable createDrawable(FetchImageParams imageParams) {
    // The request level limits the lookup to the bitmap memory cache, which is why the fetch below
    // can be required to be finished immediately.
    Request request = imageRequestBuilderFactory.get()
        .newRequestBuilderFromParams(imageParams, resources, tagContext)
        .setRequestLevel(RequestContext$RequestLevel.BITMAP_MEMORY_CACHE)
        .buildRequest();
    DataSource<CloseableReference<CloseableImage>> bitmapRefFuture =
        orchestrator.get().fetch(request, Orchestrator.bitmapMemoryCacheFetch, tagContext.callerContext);
    // Throws IllegalStateException if the cache-only fetch is still pending when returned.
    Preconditions.checkState(bitmapRefFuture.isFinished());
    CloseableReference<CloseableImage> closeableBitmapReference = bitmapRefFuture.getResult();
    bitmapRefFuture.close();

    if (closeableBitmapReference != null) {// FIXME which ref to close?
      // The drawable is built from the reference, and the local reference is then closed in
      // finally, so it is released even if the constructor throws.
      try {
        return new CloseableBitmapDrawable(resources, (CloseableReference) closeableBitmapReference);
      } finally {
        closeableBitmapReference.close();
      }
    }
    // A cache miss yields null.
    return null;
  }


  /**
   * Checks if an image is in the local image cache.
   * @param imageParams The parameters for the image to fetch.
   * @return true if the image is in the cache.
   */
  public boolean isInCache(FetchImageParams imageParams) {
    Drawable drawable = createDrawable(imageParams);
    // Only Closeable drawables are closed; this releases the image held by a drawable made just
    // for this check.
    if (drawable instanceof Closeable) {
      try {
        Closeables.close((Closeable)drawable, true);
      } catch (IOException e) {
        // This shouldn't happen; we're swallowing the exception.
        BLog.warn(logTag, "Shouldn't reach here as IOException is swallowed ", e);
      }
    }

    // A non-null drawable means the cache had the image; the drawable itself is discarded.
    return drawable != null;
  }
}
