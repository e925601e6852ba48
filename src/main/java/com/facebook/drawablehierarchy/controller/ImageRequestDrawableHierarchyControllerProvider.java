/*
 * Builds a new image controller on each call. The requests, id and caller context come from the
 * caller; the resources, deferred releaser, orchestrator and UI-thread executor come from the
 * injector.
 */
package com.facebook.drawablehierarchy.controller;

import android.content.res.Resources;

import com.facebook.common.android.ResourcesMethodAutoProvider;
import com.facebook.common.callercontext.CallerContext;
import com.facebook.common.executors.FbListeningScheduledExecutorService_ForUiThreadMethodAutoProvider;
import com.facebook.imagepipeline.orchestrator.Orchestrator;
import com.facebook.imagepipeline.request.Request;
import com.facebook.inject.AbstractAssistedProvider;

import java.util.List;
import java.util.concurrent.Executor;

/**
 * Assisted provider: the requests, id and caller context come from the caller, the rest from the
 * injector, on every call.
 */
public class ImageRequestDrawableHierarchyControllerProvider
    extends AbstractAssistedProvider<ImageRequestDrawableHierarchyController> {

  /**
   * Final, so a subclass cannot change which dependencies are wired in.
   */
  public final ImageRequestDrawableHierarchyController newController(
      List<Request> requests, String id, CallerContext callerContext) {
    // The UI-thread executor service is cast to the plain Executor that the controller's
    // constructor takes.
    return new ImageRequestDrawableHierarchyController(
        ResourcesMethodAutoProvider.getInstance(this),
        DeferredReleaser.getInstance(this),
        Orchestrator.getInstance(this),
        (Executor) FbListeningScheduledExecutorService_ForUiThreadMethodAutoProvider.getInstance(this),
        requests,
        id,
        callerContext);
  }
}
