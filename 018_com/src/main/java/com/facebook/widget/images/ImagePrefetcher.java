/*
 * Starts low-priority full fetches so images are loaded ahead of display. One process-wide
 * instance is built lazily by getInstance under the class lock, inside the injector's singleton
 * scope and from the application injector; the generated provider reuses that instance. prefetch
 * turns fetch params into a request and hands it to the orchestrator, returning a future for the
 * fetch.
 */
package com.facebook.widget.images;

import android.content.res.Resources;

import com.facebook.analytics.tagging.AnalyticsTagContext;
import com.facebook.common.android.ResourcesMethodAutoProvider;
import com.facebook.imagepipeline.orchestrator.Orchestrator;
import com.facebook.imagepipeline.request.ImageRequestBuilderFactory;
import com.facebook.imagepipeline.request.Request;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.Lazy;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.facebook.ui.images.fetch.FetchImageParams;
import com.google.common.util.concurrent.ListenableFuture;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Provider;
import javax.inject.Singleton;

@Singleton
public class ImagePrefetcher {
  /**
   * Shared singleton; it is written only inside the synchronized block of getInstance.
   */
  private static ImagePrefetcher instance;

  private Lazy<ImageRequestBuilderFactory> imageRequestBuilderFactory;
  private Lazy<Orchestrator> orchestrator;
  private Lazy<Resources> resources;

  private static ImagePrefetcher createFromInjector(InjectorLike injector) {
    return new ImagePrefetcher(
        ImageRequestBuilderFactory.getLazy(injector),
        Orchestrator.getLazy(injector),
        ResourcesMethodAutoProvider.getResourcesLazy(injector));
  }

  public static ImagePrefetcher getInstance(@Nullable InjectorLike injector) {
    synchronized (ImagePrefetcher.class) {
      // A null injector can only read the existing instance and gets null if none has been built
      // yet; the provider relies on this to probe for an instance.
      if (instance == null && injector != null) {
        ScopeSet scopeSet = ScopeSet.get();
        // The current scope state is saved so the outer finally restores it even if construction
        // throws.
        byte savedState = scopeSet.getScope();

        try {
          // Construction happens inside the singleton scope and through the application injector;
          // the two scopes are unwound in reverse order by the nested finally blocks.
          SingletonScope singletonScope = injector.getInstance(SingletonScope.class);
          InjectorThreadStack injectorThreadStack = singletonScope.enterScope();

          try {
            instance = createFromInjector(injector.getApplicationInjector());
          } finally {
            singletonScope.exitScope(injectorThreadStack);
          }
        } finally {
          scopeSet.exitScope(savedState);
        }
      }
    }

    return instance;
  }

  @Inject
  public ImagePrefetcher(
      Lazy<ImageRequestBuilderFactory> imageRequestBuilderFactory,
      Lazy<Orchestrator> orchestrator,
      Lazy<Resources> resources) {
    this.imageRequestBuilderFactory = imageRequestBuilderFactory;
    this.orchestrator = orchestrator;
    this.resources = resources;
  }

  public ListenableFuture<?> prefetch(FetchImageParams imageParams, AnalyticsTagContext tagContext) {
    // No request level is set here, unlike the cache-only reader, so the builder's default level
    // applies; resources are resolved lazily at this point.
    Request request = imageRequestBuilderFactory.get()
        .newRequestBuilderFromParams(imageParams, resources.get(), tagContext)
        .buildRequest();

    // The fetch uses the low-priority full-fetch mode, and the returned future completes when the
    // orchestrator's fetch does.
    return orchestrator.get().fetchFuture(request, Orchestrator.lowPriorityFullFetch, tagContext.callerContext);
  }

  public static Provider<ImagePrefetcher> getProvider(InjectorLike injectorLike) {
    // Passing false makes the provider unscoped, so it never enters a scope of its own.
    return new Provider_ImagePrefetcher__com_facebook_widget_images_ImagePrefetcher__INJECTED_BY_TemplateInjector(injectorLike, false);
  }
}
