/*
 * Adds auto-play and drawee-style listeners to the image-request controller. The auto-play flag is
 * cleared on every initialize and set by callers. An adapter translates the pipeline listener
 * callbacks into ControllerListener calls. The adapter holds the controller itself, so
 * onFinalImageSet can read the flag and the animatable at the moment the final image arrives.
 */
package com.facebook.drawablehierarchy.pyrosome;

import android.content.res.Resources;

import com.facebook.analytics.tagging.AnalyticsTagContext;
import com.facebook.common.callercontext.CallerContext;
import com.facebook.drawablehierarchy.controller.BaseControllerListener;
import com.facebook.drawablehierarchy.controller.DeferredReleaser;
import com.facebook.drawablehierarchy.controller.ImageRequestDrawableHierarchyController;
import com.facebook.drawee.controller.ControllerListener;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.imagepipeline.common.ImageInfo;
import com.facebook.imagepipeline.orchestrator.Orchestrator;
import com.facebook.imagepipeline.request.Request;

import java.util.List;
import java.util.concurrent.Executor;

import javax.annotation.Nullable;

/**
 * The drawee controller of the image views: fetches its requests through the image pipeline and
 * shows them, telling its drawee listeners what happens. With auto-play on, an animated image
 * starts as soon as it is shown.
 */
public class FbPipelineDraweeController extends ImageRequestDrawableHierarchyController
    implements DraweeController {

  /**
   * Read only by DraweeListenerAdapter when the final image is set. It is false after
   * construction's initialize and after every later initialize.
   */
  private boolean autoPlayAnimations;

  public FbPipelineDraweeController(
      Resources resources,
      DeferredReleaser deferredReleaser,
      Orchestrator orchestrator,
      Executor uiThreadExecutor,
      List<Request> requests,
      String id,
      CallerContext callerContext) {
    super(resources, deferredReleaser, orchestrator, uiThreadExecutor, requests, id, callerContext);
  }

  @Override
  public void initialize(List<Request> requests, String id, CallerContext callerContext) {
    super.initialize(requests, id, callerContext);
    // Cleared after super.initialize so a controller reused for a new image does not inherit the
    // previous auto-play setting; callers must set it again after each initialize.
    autoPlayAnimations = false;
  }

  public void setAutoPlayAnimations(boolean autoPlayAnimations) {
    this.autoPlayAnimations = autoPlayAnimations;
  }

  public boolean getAutoPlayAnimations() {
    return autoPlayAnimations;
  }

  /** Adds a listener told of this controller's images in the drawee form. */
  public void addControllerListener(final ControllerListener listener) {
    // A new adapter wraps the listener on every call and is registered with the superclass's own
    // listener mechanism.
    addControllerListener(new DraweeListenerAdapter(this, listener));
  }

  /** Passes the controller's events on to a drawee listener. */
  private static class DraweeListenerAdapter extends BaseControllerListener {
    private final FbPipelineDraweeController controller;
    private final ControllerListener listener;

    DraweeListenerAdapter(FbPipelineDraweeController controller, ControllerListener listener) {
      this.controller = controller;
      this.listener = listener;
    }

    @Override
    public void onSubmit(String id, AnalyticsTagContext analyticsTagContext) {
      // The analytics tag context is unwrapped to its caller context, the Object that the drawee
      // listener expects.
      listener.onSubmit(id, analyticsTagContext.getCallerContext());
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onIntermediateImageSet(String id, int index, @Nullable ImageInfo imageInfo) {
      // The index of the intermediate image is dropped, since the drawee callback has no parameter
      // for it.
      listener.onIntermediateImageSet(id, imageInfo);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onFinalImageSet(String id, @Nullable ImageInfo imageInfo) {
      // The animation is started before the listener is called, so with auto-play on the listener
      // already receives a running animatable. The null check skips images that have no
      // animatable.
      if (controller.autoPlayAnimations && controller.getAnimatable() != null) {
        controller.getAnimatable().start();
      }
      // The animatable is passed even with auto-play off, so the listener can start it itself.
      listener.onFinalImageSet(id, imageInfo, controller.getAnimatable());
    }

    @Override
    public void onIntermediateImageFailed(String id, int index, Throwable throwable) {
      // The index is dropped here as well.
      listener.onIntermediateImageFailed(id, throwable);
    }

    @Override
    public void onFailure(String id, Throwable throwable) {
      listener.onFailure(id, throwable);
    }

    @Override
    public void onRelease(String id) {
      listener.onRelease(id);
    }
  }
}
