/*
 * Starts an image download for the given fetch parameters through a FetchImageExecutor. Each
 * request is tagged with a referrer built from the app type name and the caller's analytics tag.
 * getInstance builds one instance lazily under a class lock, inside the injector's singleton
 * scope, and returns that same instance on later calls.
 */
package com.facebook.feed.ui.imageloader;

import com.facebook.analytics.tagging.AnalyticsTag;
import com.facebook.analytics.tagging.AnalyticsTagContext;
import com.facebook.common.callercontext.CallerContext;
import com.facebook.config.application.FbAppType;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.facebook.ui.images.fetch.FetchImageExecutor;
import com.facebook.ui.images.fetch.FetchImageParams;
import com.facebook.ui.images.fetch.FetchImageRequest;
import com.facebook.ui.images.fetch.ImageReferrer;
import com.google.common.collect.ImmutableList;
import com.google.common.util.concurrent.ListenableFuture;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class DefaultPrefetcher implements ImagePreprocessor {
  /**
   * Assigned at most once, by getInstance, and stays null until a call passes a non-null injector.
   */
  private static DefaultPrefetcher sInstance;
  private final FetchImageExecutor fetchExecutor;
  private final String referrerName;

  public static DefaultPrefetcher getInstance(@Nullable InjectorLike injector) {
    synchronized (DefaultPrefetcher.class) {
      if (sInstance == null && injector != null) {
        ScopeSet scopeSet = ScopeSet.get();
        // Saved so the outer finally can restore the earlier scope state even if construction
        // throws.
        byte wasScoped = scopeSet.getScope();
        try {
          SingletonScope scope = injector.getInstance(SingletonScope.class);
          // Entering the singleton scope makes dependencies resolved during construction
          // singleton-scoped; the inner finally leaves it before the outer one restores the saved
          // scope.
          InjectorThreadStack stack = scope.enterScope();
          try {
            sInstance = createInstance(injector.getScopeAwareInjector());
          } finally {
            scope.exitScope(stack);
          }
        } finally {
          scopeSet.exitScope(wasScoped);
        }
      }
    }
    return sInstance;
  }

  @Inject
  public DefaultPrefetcher(
    FetchImageExecutor fetchExecutor,
    FbAppType appType
  ) {
    super();
    this.fetchExecutor = fetchExecutor;
    referrerName = appType.getName();
  }

  @Override
  public ListenableFuture<?> preprocess(
    FetchImageParams fetchImageParams,
    @Nullable AnalyticsTagContext analyticsTagContext
  ) {
    // With no context, the request is tagged UNKNOWN and attributed to this class, so the referrer
    // and caller context are never built from null.
    if (analyticsTagContext == null) {
      analyticsTagContext = new AnalyticsTagContext(AnalyticsTag.UNKNOWN, new CallerContext(getClass()));
    }
    ImageReferrer referrer = new ImageReferrer(referrerName, ImmutableList.of(analyticsTagContext.analyticsTag));
    FetchImageRequest request = FetchImageRequest.newBuilder(fetchImageParams)
        .setCallerContext(analyticsTagContext.callerContext)
        .setImageReferrer(referrer)
        .build();
    // Returns the executor's future as is; nothing here waits for the fetch to finish.
    return fetchExecutor.fetchImage(request);
  }

  private static DefaultPrefetcher createInstance(InjectorLike injector) {
    return new DefaultPrefetcher(FetchImageExecutor.getInstance(injector),
    injector.getInstance(FbAppType.class));
  }
}
