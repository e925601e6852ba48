/*
 * Fetches a profile picture for the widget through the image pipeline and hands the result to a
 * caller's callback. Requests carry a composer analytics tag and a caller context that names the
 * widget service. Every fetch shares task key 1 in the tasks manager, so starting one cancels any
 * fetch still pending. getInstance builds a single shared instance under the injector's singleton
 * scope.
 */
package com.facebook.composer.minutiae.widget;

import android.net.Uri;

import com.facebook.analytics.tagging.AnalyticsTag;
import com.facebook.analytics.tagging.AnalyticsTagContext;
import com.facebook.common.callercontext.CallerContext;
import com.facebook.common.futures.AbstractDisposableFutureCallback;
import com.facebook.imagepipeline.common.CloseableImage;
import com.facebook.imagepipeline.common.CloseableReference;
import com.facebook.imagepipeline.orchestrator.Orchestrator;
import com.facebook.imagepipeline.orchestrator.RequestContext;
import com.facebook.imagepipeline.request.ImageRequestBuilderFactory;
import com.facebook.imagepipeline.request.Request;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.facebook.ui.futures.TasksManager;
import com.google.common.util.concurrent.ListenableFuture;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;
import com.facebook.imagepipeline.orchestrator.RequestContext$RequestLevel;

@Singleton
public class RidgeWidgetProfilePictureFetcher {
  /**
   * Set lazily by getInstance and guarded by the class lock.
   */
  private static RidgeWidgetProfilePictureFetcher instance;
  private final Orchestrator orchestrator;
  private final ImageRequestBuilderFactory imageRequestBuilderFactory;
  private final TasksManager<Integer> tasksManager;
  private final CallerContext callerContext;
  private final AnalyticsTagContext analyticsTagContext;

  @Inject
  public RidgeWidgetProfilePictureFetcher(Orchestrator facebookDraweeBackedOrchestrator, ImageRequestBuilderFactory imageRequestBuilderFactory, TasksManager tasksManager) {
    this.orchestrator = facebookDraweeBackedOrchestrator;
    this.imageRequestBuilderFactory = imageRequestBuilderFactory;
    this.tasksManager = tasksManager;
    this.callerContext = new CallerContext(RidgeWidgetService.class);
    this.analyticsTagContext = new AnalyticsTagContext(AnalyticsTag.COMPOSER, this.callerContext);
  }

  private static RidgeWidgetProfilePictureFetcher createInstance(InjectorLike paramInjectorLike) {
    return new RidgeWidgetProfilePictureFetcher((Orchestrator) Orchestrator.getInstance(paramInjectorLike), (ImageRequestBuilderFactory) ImageRequestBuilderFactory.getInstance(paramInjectorLike), (TasksManager) TasksManager.getInstance(paramInjectorLike));
  }

  public void fetchProfilePicture(Uri uri, AbstractDisposableFutureCallback<CloseableReference<CloseableImage>> callback) {
    // Each call builds a new request for the given URI with the shared analytics tag context.
    Request imageRequest = this.imageRequestBuilderFactory.newRequestBuilder(uri, this.analyticsTagContext).buildRequest();
    ListenableFuture listenableFuture = this.orchestrator.fetchFuture(imageRequest, new RequestContext(RequestContext$RequestLevel.FULL_FETCH, false), this.callerContext);
    // Only key 1 is used, so a pending earlier fetch is cancelled before the new future and
    // callback are registered under the same key.
    if (this.tasksManager.isTaskPending(1)) {
      this.tasksManager.cancelTask(1);
    }
    this.tasksManager.replaceTask(1, listenableFuture, callback);
  }

  public static RidgeWidgetProfilePictureFetcher getInstance(@Nullable InjectorLike paramInjectorLike) {
    synchronized (RidgeWidgetProfilePictureFetcher.class) {
      // A null injector only returns an instance that already exists, or null if none has been
      // built yet.
      if (instance == null && paramInjectorLike != null) {
        ScopeSet localScopeSet = ScopeSet.get();
        // Saves the current scope so the finally block can restore it even when creation throws.
        byte previousState = localScopeSet.getScope();
        try {
          SingletonScope singletonScope = (SingletonScope) paramInjectorLike.getInstance(SingletonScope.class);
          // Creation runs inside the singleton scope, which the inner finally exits whatever
          // happens.
          InjectorThreadStack injectorThreadStack = singletonScope.enterScope();
          try {
            instance = createInstance(paramInjectorLike.getInjector());
          }
          finally {
            singletonScope.exitScope(injectorThreadStack);
          }
        }
        finally {
          localScopeSet.exitScope(previousState);
        }
      }
    }
    return instance;
  }
}
