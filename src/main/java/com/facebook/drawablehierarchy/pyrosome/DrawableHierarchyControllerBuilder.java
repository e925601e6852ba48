/*
 * Collects settings in mutable fields. build() turns them into zero, one or two pipeline requests.
 * It then either re-initializes the old controller, or creates a new one with the resources,
 * releaser, orchestrator and UI executor given at construction. A caller context must be set
 * before build; every other setting has a default from reset().
 */
package com.facebook.drawablehierarchy.pyrosome;

import android.content.res.Resources;
import android.net.Uri;

import com.facebook.analytics.tagging.AnalyticsTag;
import com.facebook.analytics.tagging.AnalyticsTagContext;
import com.facebook.common.callercontext.CallerContext;
import com.facebook.drawablehierarchy.controller.DeferredReleaser;
import com.facebook.drawablehierarchy.interfaces.DrawableHierarchyController;
import com.facebook.drawee.controller.ControllerListener;
import com.facebook.imagepipeline.orchestrator.Orchestrator;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.facebook.imagepipeline.request.Request;
import com.facebook.imagepipeline.request.StreamedImageRequestBuilder;
import com.facebook.ui.images.fetch.FetchImageParams;
import com.google.common.base.Preconditions;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicLong;

import javax.annotation.Nullable;

/**
 * Builds the controller of an image view: the image (and a lower-resolution one to show first)
 * as fetch params or a uri, the caller, a listener, tap-to-retry and animation auto-play. The old
 * controller of the view is reused when it is of the kind built. Settings stay until reset().
 */
public class DrawableHierarchyControllerBuilder {
  /**
   * Static, so ids are shared by all builders and increase from 0 across the process.
   */
  private static final AtomicLong idCounter = new AtomicLong();

  private final Resources resources;
  private final DeferredReleaser deferredReleaser;
  private final Orchestrator orchestrator;
  private final Executor uiThreadExecutor;

  @Nullable private CallerContext callerContext;
  @Nullable private FetchImageParams imageParams;
  @Nullable private FetchImageParams lowResImageParams;
  @Nullable private DrawableHierarchyController oldController;
  @Nullable private ControllerListener controllerListener;
  private boolean tapToRetryEnabled;
  private boolean autoPlayAnimations;
  private boolean enabled;

  public DrawableHierarchyControllerBuilder(
      Resources resources,
      DeferredReleaser deferredReleaser,
      Orchestrator orchestrator,
      Executor uiThreadExecutor) {
    this.resources = resources;
    this.deferredReleaser = deferredReleaser;
    this.orchestrator = orchestrator;
    this.uiThreadExecutor = uiThreadExecutor;
    // Puts every field at its default, including enabled = true.
    reset();
  }

  public DrawableHierarchyControllerBuilder reset() {
    callerContext = null;
    imageParams = null;
    lowResImageParams = null;
    oldController = null;
    controllerListener = null;
    tapToRetryEnabled = false;
    autoPlayAnimations = false;
    enabled = true;
    return this;
  }

  public DrawableHierarchyControllerBuilder setCallerContext(CallerContext callerContext) {
    this.callerContext = callerContext;
    return this;
  }

  public DrawableHierarchyControllerBuilder setImageParams(@Nullable FetchImageParams imageParams) {
    this.imageParams = imageParams;
    return this;
  }

  /**
   * Same as setImageParams.
   */
  public DrawableHierarchyControllerBuilder setImageRequest(@Nullable FetchImageParams imageParams) {
    return setImageParams(imageParams);
  }

  public DrawableHierarchyControllerBuilder setUri(@Nullable Uri uri) {
    // A null uri clears the image params.
    return setImageParams(uri == null ? null : FetchImageParams.fromUri(uri));
  }

  public DrawableHierarchyControllerBuilder setLowResImageParams(
      @Nullable FetchImageParams lowResImageParams) {
    this.lowResImageParams = lowResImageParams;
    return this;
  }

  public DrawableHierarchyControllerBuilder setOldController(
      @Nullable DrawableHierarchyController oldController) {
    this.oldController = oldController;
    return this;
  }

  public DrawableHierarchyControllerBuilder setControllerListener(
      @Nullable ControllerListener controllerListener) {
    this.controllerListener = controllerListener;
    return this;
  }

  public DrawableHierarchyControllerBuilder setTapToRetryEnabled(boolean tapToRetryEnabled) {
    this.tapToRetryEnabled = tapToRetryEnabled;
    return this;
  }

  public DrawableHierarchyControllerBuilder setAutoPlayAnimations(boolean autoPlayAnimations) {
    this.autoPlayAnimations = autoPlayAnimations;
    return this;
  }

  /**
   * Whether the controllers built load their images; a disabled one keeps showing the placeholder.
   */
  public DrawableHierarchyControllerBuilder setEnabled(boolean enabled) {
    this.enabled = enabled;
    return this;
  }

  /**
   * Builds the controller; without image params its hierarchy keeps showing the placeholder (no
   * request is made).
   */
  public FbPipelineDraweeController build() {
    // Guava's checkNotNull throws NullPointerException when no caller context was set.
    Preconditions.checkNotNull(callerContext, "CallerContext not specified!");
    List<Request> requests = new ArrayList<Request>(2);
    // Example: with only low-res params set, they become the main request and no second request is
    // added; with both set, the main request comes first and the low-res request second.
    FetchImageParams mainParams = imageParams != null ? imageParams : lowResImageParams;
    // Disabled, or no params, or params without a uri all give an empty request list.
    if (enabled && mainParams != null && mainParams.getUri() != null) {
      requests.add(buildRequest(mainParams));
      if (imageParams != null && lowResImageParams != null && lowResImageParams.getUri() != null) {
        requests.add(buildRequest(lowResImageParams));
      }
    }
    // A fresh id on every build, including when the old controller is reused.
    String id = String.valueOf(idCounter.getAndIncrement());
    FbPipelineDraweeController controller;
    // instanceof is false for null, so without an old controller a new one is created.
    if (oldController instanceof FbPipelineDraweeController) {
      controller = (FbPipelineDraweeController) oldController;
      controller.initialize(requests, id, callerContext);
    } else {
      controller = new FbPipelineDraweeController(
          resources, deferredReleaser, orchestrator, uiThreadExecutor, requests, id, callerContext);
    }
    controller.setAutoPlayAnimations(autoPlayAnimations);
    // setTapToRetryEnabled is called only when tap-to-retry was set to true on this builder.
    if (tapToRetryEnabled) {
      controller.setTapToRetryEnabled(true);
    }
    if (controllerListener != null) {
      controller.addControllerListener(controllerListener);
    }
    return controller;
  }

  private Request buildRequest(FetchImageParams params) {
    // Each request reads and writes both memory caches and decodes the image; its analytics tag is
    // UNKNOWN, paired with the caller context.
    ImageRequestBuilder builder = new StreamedImageRequestBuilder()
        .setSource(params.getUri(), new AnalyticsTagContext(AnalyticsTag.UNKNOWN, callerContext))
        .setEncodedMemoryCacheUseLevel(ImageRequestBuilder.CacheUseLevel.READ_WRITE)
        .setBitmapMemoryCacheUseLevel(ImageRequestBuilder.CacheUseLevel.READ_WRITE)
        .setShouldDecode(true);
    return builder.buildRequest();
  }
}
