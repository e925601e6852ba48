/*
 * Holds the context's FeedImageLoader and builds the two kinds of list-view preloaders for feed
 * images, one that prefetches and one that warms. Both share the preloader provider, the
 * prefetching controller and the interaction controller. Each preloader is returned only when its
 * renderer option is on, and null otherwise. The factory itself is cached per Android context in
 * the same way as the loader, using the context's property bag or a static field when there is no
 * bag.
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
 * Provides the feed image loader and creates list view preloaders for feed images.
 */
@ContextScoped
public class FeedImageLoaderFactory {
  private final FeedImageLoader imageLoader;
  private final FeedImagePreloaderProvider preloaderProvider;
  private final FeedRendererOptions rendererOptions;

  private final ImagePrefetchingController prefetchingController;
  private final UserInteractionController interactionController;
  private final AnalyticsTagger analyticsTagger;
  /**
   * Executor bound to the UI thread by the ForUiThread qualifier.
   */
  private final @ForUiThread Executor uiExecutor;

  /**
   * Same per-context caching as the loader: the lock object keys this factory in the context's
   * property bag, and a context without a bag falls back to one static instance.
   */
  public static FeedImageLoaderFactory getInstance(InjectorLike injector) {
    if (lock == null) {
      synchronized (FeedImageLoaderFactory.class) {
        if (lock == null) {
          lock = new Object();
        }
      }
    }
    FeedImageLoaderFactory instance;
    ScopeSet scopeSet = ScopeSet.get();
    byte wasScoped = scopeSet.enterScope((byte) 8);
    try {
      Context context = injector.getInjector().getInjectorThreadStack().getContext();
      // Provisioning outside a context scope fails at once instead of creating an unscoped
      // instance.
      if (context == null) {
        throw new ProvisioningException("Called context scoped provider outside of context scope");
      }
      ContextScope scope = (ContextScope) injector.getInstance(ContextScope.class);
      PropertyBag propertyBag = scope.getPropertyBag(context);
      synchronized (lock) {
        if (propertyBag != null) instance = (FeedImageLoaderFactory) propertyBag.getProperty(lock);
        else instance = sInstance;
        if (instance == null) {
          instance = createInstance(injector);
          if (propertyBag != null) propertyBag.setProperty(lock, instance);
          else sInstance = instance;
        }
      }
    } finally {
      scopeSet.exitScope(wasScoped);
    }
    return instance;
  }

  /**
   * Created on the first getInstance call and used both as the monitor and as the property-bag
   * key.
   */
  private static volatile Object lock;
  private static FeedImageLoaderFactory sInstance;

  @Inject
  public FeedImageLoaderFactory(
    FeedImageLoader imageLoader,
    FeedImagePreloaderProvider preloaderProvider,
    FeedRendererOptions rendererOptions,
    ImagePrefetchingController prefetchingController,
    UserInteractionController interactionController,
    AnalyticsTagger analyticsTagger,
    @ForUiThread Executor uiExecutor
  ) {
    this.imageLoader = imageLoader;
    this.preloaderProvider = preloaderProvider;
    this.rendererOptions = rendererOptions;
    this.interactionController = interactionController;
    this.analyticsTagger = analyticsTagger;
    this.uiExecutor = uiExecutor;
    this.prefetchingController = prefetchingController;
  }

  public FeedImageLoader getImageLoader() {
    return imageLoader;
  }

  public ListViewPreloader createPrefetchPreloader(
      BetterListView listView,
      ListAdapter adapter,
      PipelineChooser pipelineChooser) {
    // Returns null when prefetching is disabled, so callers must handle a missing preloader.
    if (!rendererOptions.prefetchImages) {
      return null;
    }
    // Only the prefetch preloader receives the UI-thread executor and the list view's analytics
    // tag context, which is looked up when the preloader is created.
    return new FeedImagePrefetchViewPreloader(
      listView,
      adapter,
      preloaderProvider,
      prefetchingController,
      interactionController,
      uiExecutor,
      analyticsTagger.getTagContext(listView),
      pipelineChooser);
  }

  public ListViewPreloader createWarmerPreloader(
      BetterListView listView,
      ListAdapter adapter,
      PipelineChooser pipelineChooser) {
    // Returns null when warming is disabled; warming and prefetching are switched independently,
    // so either, both or neither preloader may exist.
    if (!rendererOptions.warmImages) {
      return null;
    }
    return new FeedImageWarmerViewPreloader(
        listView,
        adapter,
        preloaderProvider,
        prefetchingController,
        interactionController,
        pipelineChooser);
  }

  /**
   * The loader comes from FeedImageLoader.getInstance, so it is the same per-context loader other
   * callers get; the interaction controller is the default implementation.
   */
  private static FeedImageLoaderFactory createInstance(InjectorLike injector) {
    return new FeedImageLoaderFactory((FeedImageLoader) FeedImageLoader.getInstance(injector),
    (FeedImagePreloaderProvider) injector.getInstance(FeedImagePreloaderProvider.class),
    (FeedRendererOptions) FeedRendererOptions.getInstance(injector),
    (ImagePrefetchingController) ImagePrefetchingController.getInstance(injector),
     (UserInteractionController) DefaultUserInteractionController.getInstance(injector),
     (AnalyticsTagger) AnalyticsTagger.getInstance(injector),
     (Executor) FbListeningScheduledExecutorService_ForUiThreadMethodAutoProvider.getInstance(injector));
  }

}
