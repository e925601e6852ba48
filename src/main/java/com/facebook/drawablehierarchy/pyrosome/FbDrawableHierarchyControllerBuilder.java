/*
 * Wires the base builder to the injector. getInstance pulls the resources, deferred releaser,
 * orchestrator and UI-thread executor service, and returns a new builder on each call. getProvider
 * wraps getInstance, so each get() also yields a separate builder whose settings do not leak into
 * another's.
 */
package com.facebook.drawablehierarchy.pyrosome;

import android.content.res.Resources;

import com.facebook.common.android.ResourcesMethodAutoProvider;
import com.facebook.common.executors.FbListeningScheduledExecutorService_ForUiThreadMethodAutoProvider;
import com.facebook.drawablehierarchy.controller.DeferredReleaser;
import com.facebook.imagepipeline.orchestrator.Orchestrator;
import com.facebook.inject.InjectorLike;

import java.util.concurrent.Executor;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * The image view controller builder with the app's pipeline: images come through the
 * orchestrator, results are delivered on the UI thread. A new builder per injection.
 */
public class FbDrawableHierarchyControllerBuilder extends DrawableHierarchyControllerBuilder {

  public static FbDrawableHierarchyControllerBuilder getInstance(final InjectorLike injector) {
    // The UI-thread executor service is passed as a plain Executor.
    return new FbDrawableHierarchyControllerBuilder(
        ResourcesMethodAutoProvider.getInstance(injector),
        DeferredReleaser.getInstance(injector),
        Orchestrator.getInstance(injector),
        (Executor) FbListeningScheduledExecutorService_ForUiThreadMethodAutoProvider.getInstance(injector));
  }

  public static Provider<FbDrawableHierarchyControllerBuilder> getProvider(
      final InjectorLike injector) {
    return new Provider<FbDrawableHierarchyControllerBuilder>() {
      @Override
      public FbDrawableHierarchyControllerBuilder get() {
        // Builds a fresh builder on each call rather than caching one.
        return getInstance(injector);
      }
    };
  }

  @Inject
  public FbDrawableHierarchyControllerBuilder(
      Resources resources,
      DeferredReleaser deferredReleaser,
      Orchestrator orchestrator,
      Executor uiThreadExecutor) {
    super(resources, deferredReleaser, orchestrator, uiThreadExecutor);
  }
}
