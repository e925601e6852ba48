package com.facebook.drawablehierarchy.controller;

import android.content.res.Resources;
import android.os.Handler;
import android.support.v4.app.FragmentManager;
import android.view.MotionEvent;

import com.facebook.common.callercontext.CallerContext;
import com.facebook.dialtone.DialtoneController;
import com.facebook.imagepipeline.common.CloseableImage;
import com.facebook.imagepipeline.common.CloseableReference;
import com.facebook.imagepipeline.datasource.DataSource;
import com.facebook.imagepipeline.orchestrator.Orchestrator;
import com.facebook.imagepipeline.request.Request;
import com.google.common.base.Preconditions;

import java.util.List;
import java.util.concurrent.Executor;

/**
 * An image controller for dialtone (data-saving) mode: while dialtone is on it shows the
 * dialtone requests (placeholders) in place of the images, and a tap on the view loads the real
 * images instead.
 */
public class DegradableDrawableHierarchyController extends ImageRequestDrawableHierarchyController {
  private final FragmentManager fragmentManager;
  private final Handler uiThreadHandler;
  private final DialtoneController dialtoneController;
  private List<Request> dialtoneRequests;
  private boolean upgraded;

  public DegradableDrawableHierarchyController(
      Resources resources,
      FragmentManager fragmentManager,
      DeferredReleaser deferredReleaser,
      Orchestrator orchestrator,
      Executor uiThreadExecutor,
      Handler uiThreadHandler,
      List<Request> requests,
      List<Request> dialtoneRequests,
      String id,
      CallerContext callerContext,
      DialtoneController dialtoneController) {
    super(resources, deferredReleaser, orchestrator, uiThreadExecutor, requests, id, callerContext);
    this.fragmentManager = fragmentManager;
    this.uiThreadHandler = uiThreadHandler;
    this.dialtoneController = dialtoneController;
    setDialtoneRequests(requests, dialtoneRequests);
  }

  public void initialize(
      List<Request> requests, List<Request> dialtoneRequests, String id, CallerContext callerContext) {
    super.initialize(requests, id, callerContext);
    setDialtoneRequests(requests, dialtoneRequests);
  }

  private void setDialtoneRequests(List<Request> requests, List<Request> dialtoneRequests) {
    Preconditions.checkArgument(requests.size() == dialtoneRequests.size(),
        "one dialtone request per request");
    this.dialtoneRequests = dialtoneRequests;
    this.upgraded = false;
  }

  /** Whether the placeholders are shown in place of the images. */
  public boolean isDegraded() {
    return !upgraded && dialtoneController.isEnabled();
  }

  @Override
  protected DataSource<CloseableReference<CloseableImage>> getDataSource(int index) {
    return isDegraded() ? fetch(dialtoneRequests.get(index)) : super.getDataSource(index);
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    // While degraded every touch goes to the gesture detector, so a tap can load the images.
    GestureDetector gestureDetector = getGestureDetector();
    if (isDegraded() && gestureDetector != null) {
      gestureDetector.onTouchEvent(event);
      return true;
    }
    return super.onTouchEvent(event);
  }

  @Override
  public boolean onClick() {
    if (!isDegraded()) {
      return super.onClick();
    }
    // Show the real images: drop what is shown and fetch again once this touch is handled.
    upgraded = true;
    uiThreadHandler.post(new Runnable() {
      @Override
      public void run() {
        release();
        onAttach();
      }
    });
    return true;
  }
}
