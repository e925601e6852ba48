/*
 * Adapts the image pipeline to ImagePreprocessor: preprocess builds an image request from the
 * fetch params, the resources and the caller context, submits it through the Orchestrator, and
 * returns the outcome as a ListenableFuture that callers such as FeedImagePreloader can collect.
 * One shared instance is either injected or built lazily by getInstance.
 */
package com.facebook.feed.ui.imageloader;

import android.content.res.Resources;

import com.facebook.common.callercontext.CallerContext;
import com.facebook.common.futures.DataSourceToFutureAdapter;
import com.facebook.imagepipeline.internal.ImageRequestBuilderFactory;
import com.facebook.imagepipeline.orchestrator.Orchestrator;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.facebook.ui.images.fetch.FetchImageParams;
import com.facebook.video.settings.abtest.ResourcesMethodAutoProvider;
import com.google.common.util.concurrent.ListenableFuture;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Prefetches images through the new image pipeline.
 */
@Singleton
public class NewPipelinePrefetcher implements ImagePreprocessor {

  /**
   * Volatile so the unsynchronized first null check in getInstance sees an instance fully
   * published by the thread that created it.
   */
  private static volatile NewPipelinePrefetcher INSTANCE;

  private final Orchestrator orchestrator;
  private final Resources resources;

  /**
   * Double-checked lazy creation under the class lock; a null injector leaves INSTANCE unset, so
   * the call returns null until some caller supplies one. Creation runs inside the singleton
   * scope, and both finally blocks restore the earlier scope state even when creation throws.
   */
  public static NewPipelinePrefetcher getInstance(@Nullable InjectorLike injector) {
    try {
      if (INSTANCE == null) {
        synchronized (NewPipelinePrefetcher.class) {
          if (INSTANCE == null && injector != null) {
            ScopeSet ss = ScopeSet.get();
            byte ssInitialState = ss.getScope();
            try {
              SingletonScope scope = injector.getInstance(SingletonScope.class);
              InjectorThreadStack stack = scope.enterScope();
              try {
                INSTANCE = createInstance(injector.getScopeAwareInjector());
              } finally {
                SingletonScope.exitScope(stack);
              }
            } finally {
              ss.exitScope(ssInitialState);
            }
          }
        }
      }
      return INSTANCE;
    } finally {
    }
  }

  private static NewPipelinePrefetcher createInstance(InjectorLike injector) {
    return new NewPipelinePrefetcher(Orchestrator.getInstance(injector),
        ResourcesMethodAutoProvider.getInstance(injector));
  }

  @Override
  public final ListenableFuture<Void> preprocess(FetchImageParams fetchImageParams,
      CallerContext callerContext) {
    ImageRequestBuilder imageRequestBuilder =
        ImageRequestBuilderFactory.a(fetchImageParams, resources, callerContext);
    // The raw-type cast is unchecked, so the declared Void result type is not verified at runtime.
    return (ListenableFuture) DataSourceToFutureAdapter
        .a(orchestrator.c(imageRequestBuilder.m()));
  }

  @Inject
  public NewPipelinePrefetcher(
      Orchestrator orchestrator,
      Resources resources) {
    this.orchestrator = orchestrator;
    this.resources = resources;
  }
}
