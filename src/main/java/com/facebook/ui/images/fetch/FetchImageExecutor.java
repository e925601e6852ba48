/*
 * Turns a request into fetcher params. It logs the referrer when there is one and builds an
 * analytics tag context only when the request has a caller context. It then hands the params and
 * that context to the shared ImageFetcher and returns its future unchanged.
 */
package com.facebook.ui.images.fetch;

import com.facebook.analytics.tagging.AnalyticsTag;
import com.facebook.analytics.tagging.AnalyticsTagContext;
import com.facebook.common.callercontext.CallerContext;
import com.facebook.debug.log.BLog;
import com.facebook.inject.InjectorLike;
import com.google.common.util.concurrent.ListenableFuture;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Runs {@link FetchImageRequest}s: the image comes from the image cache, or is fetched, decoded
 * and cached by the {@link ImageFetcher}.
 */
@Singleton
public class FetchImageExecutor {
  private static final Class<?> TAG = FetchImageExecutor.class;

  private static FetchImageExecutor instance;

  private final ImageFetcher imageFetcher;

  /**
   * Returns null while no instance exists and the injector is null. Once an instance is created,
   * later injectors are ignored.
   */
  public static synchronized FetchImageExecutor getInstance(@Nullable InjectorLike injector) {
    if (instance == null && injector != null) {
      instance = new FetchImageExecutor(ImageFetcher.getInstance(injector));
    }
    return instance;
  }

  @Inject
  public FetchImageExecutor(ImageFetcher imageFetcher) {
    this.imageFetcher = imageFetcher;
  }

  public ListenableFuture<FetchedImage> fetchImage(FetchImageRequest request) {
    if (request.getImageReferrer() != null) {
      BLog.verbose(TAG, "fetch of " + request.getFetchImageParams().getUri()
          + " for " + request.getImageReferrer());
    }
    CallerContext callerContext = request.getCallerContext();
    // With no caller context, no tag context is built, and the fetch params carry null for it.
    AnalyticsTagContext tagContext = callerContext == null
        ? null
        : new AnalyticsTagContext(getAnalyticsTag(request, callerContext), callerContext);
    return imageFetcher.fetchImage(
        new UrlImageFetchParams(request.getFetchImageParams(), tagContext));
  }

  /** The referrer's first feature tag, else the caller's. */
  private static AnalyticsTag getAnalyticsTag(FetchImageRequest request, CallerContext callerContext) {
    ImageReferrer referrer = request.getImageReferrer();
    // Referrer tags come first: a referrer with tags [A, B] gives A. With no referrer, or one
    // without tags, the caller context's tag string is parsed instead.
    if (referrer != null && !referrer.getTags().isEmpty()) {
      return referrer.getTags().get(0);
    }
    return AnalyticsTag.getTagFromString(callerContext.getAnalyticsTag());
  }
}
