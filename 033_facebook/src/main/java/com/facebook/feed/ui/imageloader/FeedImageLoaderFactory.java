/*
 * Builds the feed's list-view preloaders, returning null for either kind when the renderer options
 * disable it. The prefetch preloader also gets a UI-thread executor and an analytics tag for the
 * list view; the warmer gets neither. getInstance keeps one factory per context, using the same
 * lock-and-property-bag scheme as FeedImageLoader, with its own lock and fallback.
 */
package com.facebook.feed.ui.imageloader;

import android.content.Context;
import android.widget.ListAdapter;

import com.facebook.analytics.tagging.AnalyticsTagger;
import com.facebook.common.executors.FbListeningScheduledExecutorService_ForUiThreadMethodAutoProvider;
import com.facebook.common.executors.ForUiThread;
import com.facebook.common.propertybag.PropertyBag;
import com.facebook.common.userinteraction.DefaultUserInteractionController;
import com.facebook.common.userinteraction.UserInteractionController;
import com.facebook.feed.prefs.FeedRendererOptions;
import com.facebook.feed.ui.imageloader.qe.ImagePrefetchingController;
import com.facebook.inject.ContextScope;
import com.facebook.inject.ContextScoped;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.ProvisioningException;
import com.facebook.inject.ScopeSet;
import com.facebook.widget.listview.BetterListView;
import com.facebook.widget.listview.ListViewPreloader;

import java.util.concurrent.Executor;

import javax.inject.Inject;

/**
 * Creates image preloaders, after disambiguating which preloader to use.
 */
@ContextScoped
public class FeedImageLoaderFactory {
  /**
   * Exposed through getFeedImageLoader; it is resolved in the same context scope as the factory.
   */
  private final FeedImageLoader feedImageLoader;
  private final FeedImagePreloaderProvider preloaderProvider;
  private final FeedRendererOptions rendererOptions;
  private final UserInteractionController userInteractionController;
  private final AnalyticsTagger analyticsTagger;
  @ForUiThread
  private final Executor uiExecutor;
  private final ImagePrefetchingController prefetchingController;

  // Context scope: one instance per context, or a shared fallback when there is no property bag.

  private static volatile Object scopeLock;
  /**
   * Shared instance for contexts without a property bag; it is guarded by scopeLock, which is
   * separate from FeedImageLoader's lock.
   */
  private static FeedImageLoaderFactory fallbackFactory;

  public static FeedImageLoaderFactory getInstance(InjectorLike injector) {
    // Double-checked creation of this class's own lock, which also serves as its property-bag key.
    if (scopeLock == null) {
      synchronized (FeedImageLoaderFactory.class) {
        if (scopeLock == null) {
          scopeLock = new Object();
        }
      }
    }
    ScopeSet scopeSet = ScopeSet.get();
    // Scope 8 is entered for the lookup and exited in finally, also when no context is present and
    // ProvisioningException is thrown.
    byte s = scopeSet.enterScope((byte) 8);
    try {
      Context context = injector.getScopeAwareInjector().getInjectorThreadStack().getContext();
      if (context == null) {
        throw new ProvisioningException("Called context scoped provider outside of context scope");
      }
      ContextScope scope = injector.getInstance(ContextScope.class);
      PropertyBag propertyBag = scope.getPropertyBag(context);
      // Get-or-create runs under the lock, so one context never ends up with two factories.
      synchronized (scopeLock) {
        Object object = (propertyBag != null) ? propertyBag.getProperty(scopeLock) : fallbackFactory;
        if (object == null) {
          object = create(injector);
          if (propertyBag != null) {
            propertyBag.setProperty(scopeLock, object);
          } else {
            fallbackFactory = (FeedImageLoaderFactory) object;
          }
        }
        return (FeedImageLoaderFactory) object;
      }
    } finally {
      scopeSet.exitScope(s);
    }
  }

  /**
   * Runs inside the scope entered by getInstance, so FeedImageLoader.getInstance resolves the
   * loader for the same context.
   */
  private static FeedImageLoaderFactory create(InjectorLike injector) {
    return new FeedImageLoaderFactory(
        FeedImageLoader.getInstance(injector),
        injector.getInstance(FeedImagePreloaderProvider.class),
        FeedRendererOptions.getInstance(injector),
        ImagePrefetchingController.getInstance(injector),
        DefaultUserInteractionController.getInstance(injector),
        AnalyticsTagger.getInstance(injector),
        FbListeningScheduledExecutorService_ForUiThreadMethodAutoProvider.getInstance(injector));
  }

  @Inject
  public FeedImageLoaderFactory(
      FeedImageLoader imageLoader,
      FeedImagePreloaderProvider preloaderProvider,
      FeedRendererOptions feedRendererOptions,
      ImagePrefetchingController prefetchingController,
      UserInteractionController userInteractionController,
      AnalyticsTagger analyticsTagger,
      @ForUiThread Executor uiExecutor) {
    this.feedImageLoader = imageLoader;
    this.preloaderProvider = preloaderProvider;
    this.rendererOptions = feedRendererOptions;
    this.userInteractionController = userInteractionController;
    this.analyticsTagger = analyticsTagger;
    this.uiExecutor = uiExecutor;
    this.prefetchingController = prefetchingController;
  }

  public FeedImageLoader getFeedImageLoader() {
    return feedImageLoader;
  }

  public ListViewPreloader createPrefetchPreloader(BetterListView listView, ListAdapter adapter) {
    // Callers must handle null, which is returned when prefetching is disabled in the renderer
    // options.
    return !this.rendererOptions.prefetchingEnabled ? null :
        new FeedImagePrefetchViewPreloader(
            listView, adapter, preloaderProvider,
            prefetchingController, userInteractionController, uiExecutor,
            analyticsTagger.getAnalyticsTag(listView));
  }

  public ListViewPreloader createWarmerPreloader(BetterListView listView, ListAdapter adapter) {
    // Returns null when warming is disabled; unlike the prefetcher, the warmer takes no executor
    // and no analytics tag.
    return !this.rendererOptions.warmingEnabled ? null :
        new FeedImageWarmerViewPreloader(
            listView, adapter, preloaderProvider,
            prefetchingController, userInteractionController);
  }
}
