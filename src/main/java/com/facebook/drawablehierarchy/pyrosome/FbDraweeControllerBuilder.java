/*
 * Builds image controllers from injector-supplied parts. getInstance pulls four collaborators out
 * of the injector and passes them to the superclass constructor. getProvider wraps that call in a
 * Provider, so each get() makes a separate builder. Every override forwards its value to the
 * superclass setter and then returns this, so all builder state lives in the superclass. A caller
 * therefore sets any number of fields and then calls build, as SimpleDrawableHierarchyView does.
 */
package com.facebook.drawablehierarchy.pyrosome;

import android.content.res.Resources;
import android.net.Uri;

import com.facebook.common.android.ResourcesMethodAutoProvider;
import com.facebook.common.callercontext.CallerContext;
import com.facebook.common.executors.FbListeningScheduledExecutorService_ForUiThreadMethodAutoProvider;
import com.facebook.drawablehierarchy.controller.DeferredReleaser;
import com.facebook.drawablehierarchy.interfaces.DrawableHierarchyController;
import com.facebook.drawee.controller.ControllerListener;
import com.facebook.imagepipeline.orchestrator.Orchestrator;
import com.facebook.inject.InjectorLike;
import com.facebook.ui.images.fetch.FetchImageParams;

import java.util.concurrent.Executor;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Provider;

/**
 * The builder of {@link FbPipelineDraweeController}s for drawee views; its setters return this
 * type so calls chain without casts.
 */
public class FbDraweeControllerBuilder extends DrawableHierarchyControllerBuilder {

  /**
   * Looks up the resources, releaser, orchestrator and UI-thread executor on every call. The
   * executor comes back as a listening scheduled service and is cast to the plain Executor that
   * the constructor takes.
   */
  public static FbDraweeControllerBuilder getInstance(final InjectorLike injector) {
    return new FbDraweeControllerBuilder(
        ResourcesMethodAutoProvider.getInstance(injector),
        DeferredReleaser.getInstance(injector),
        Orchestrator.getInstance(injector),
        (Executor) FbListeningScheduledExecutorService_ForUiThreadMethodAutoProvider.getInstance(injector));
  }

  public static Provider<FbDraweeControllerBuilder> getProvider(final InjectorLike injector) {
    // The anonymous provider keeps only the injector and calls getInstance on each get(). No
    // builder is cached or shared between callers, so one caller's settings never reach another's
    // builder.
    return new Provider<FbDraweeControllerBuilder>() {
      @Override
      public FbDraweeControllerBuilder get() {
        return getInstance(injector);
      }
    };
  }

  /**
   * The four arguments go to the superclass unchanged, in the same order getInstance supplies
   * them.
   */
  @Inject
  public FbDraweeControllerBuilder(
      Resources resources,
      DeferredReleaser deferredReleaser,
      Orchestrator orchestrator,
      Executor uiThreadExecutor) {
    super(resources, deferredReleaser, orchestrator, uiThreadExecutor);
  }

  @Override
  public FbDraweeControllerBuilder reset() {
    super.reset();
    return this;
  }

  @Override
  public FbDraweeControllerBuilder setCallerContext(CallerContext callerContext) {
    super.setCallerContext(callerContext);
    return this;
  }

  @Override
  public FbDraweeControllerBuilder setImageParams(@Nullable FetchImageParams imageParams) {
    super.setImageParams(imageParams);
    return this;
  }

  @Override
  public FbDraweeControllerBuilder setImageRequest(@Nullable FetchImageParams imageParams) {
    super.setImageRequest(imageParams);
    return this;
  }

  @Override
  public FbDraweeControllerBuilder setUri(@Nullable Uri uri) {
    super.setUri(uri);
    return this;
  }

  @Override
  public FbDraweeControllerBuilder setLowResImageParams(
      @Nullable FetchImageParams lowResImageParams) {
    super.setLowResImageParams(lowResImageParams);
    return this;
  }

  @Override
  public FbDraweeControllerBuilder setOldController(
      @Nullable DrawableHierarchyController oldController) {
    super.setOldController(oldController);
    return this;
  }

  @Override
  public FbDraweeControllerBuilder setControllerListener(
      @Nullable ControllerListener controllerListener) {
    super.setControllerListener(controllerListener);
    return this;
  }

  @Override
  public FbDraweeControllerBuilder setTapToRetryEnabled(boolean tapToRetryEnabled) {
    super.setTapToRetryEnabled(tapToRetryEnabled);
    return this;
  }

  @Override
  public FbDraweeControllerBuilder setEnabled(boolean enabled) {
    super.setEnabled(enabled);
    return this;
  }

  @Override
  public FbDraweeControllerBuilder setAutoPlayAnimations(boolean autoPlayAnimations) {
    super.setAutoPlayAnimations(autoPlayAnimations);
    return this;
  }
}
