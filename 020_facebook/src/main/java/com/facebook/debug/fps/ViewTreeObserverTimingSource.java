/*
 * Measures frames with wall-clock time taken in a pre-draw listener on a 1×1 view added to the
 * activity's window. Each pre-draw records System.nanoTime, passes itself to the controller's
 * doFrame, and invalidates the view. While running, that invalidation causes another draw and so
 * another callback. stop removes the listener and hides the view, which ends the loop.
 */
package com.facebook.debug.fps;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

public class ViewTreeObserverTimingSource implements FPSController$FPSTimingSource {

  final FPSController fpsController;
  long lastFrameTimeNanos = -1;
  long frameTimeNanos = -1;
  private final View view;
  /**
   * Starts true, so the first start does not clear lastFrameTimeNanos, which is already -1 from
   * its initializer.
   */
  private boolean running = true;
  private final ViewTreeObserver.OnPreDrawListener preDrawListener;
  private ViewTreeObserver viewTreeObserver;

  public ViewTreeObserverTimingSource(FPSController fpsController, Activity activity) {
    this.fpsController = fpsController;

    view = new View(activity);

    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(1, 1, Gravity.TOP);
    activity.getWindow().addContentView(view, params);
    viewTreeObserver = view.getViewTreeObserver();

    preDrawListener = new ViewTreeObserver.OnPreDrawListener() {
      @Override
      public boolean onPreDraw() {
        frameTimeNanos = System.nanoTime();

        lastFrameTimeNanos = (lastFrameTimeNanos == -1) ? frameTimeNanos : lastFrameTimeNanos;
        ViewTreeObserverTimingSource.this.fpsController.doFrame(ViewTreeObserverTimingSource.this);
        lastFrameTimeNanos = frameTimeNanos;

        invalidateView();

        // Returning true lets the current draw pass go ahead.
        return true;
      }
    };
  }

  @Override
  public void start(FPSController controller) {
    // A ViewTreeObserver can stop being alive, so a fresh one is fetched from the view before the
    // listener is added.
    if (!viewTreeObserver.isAlive()) {
      viewTreeObserver = view.getViewTreeObserver();
    }
    view.setVisibility(View.VISIBLE);
    setRunning(true);
    if (viewTreeObserver.isAlive()) {
      viewTreeObserver.addOnPreDrawListener(preDrawListener);
    }
  }

  @Override
  public void stop(FPSController controller) {
    if (viewTreeObserver.isAlive()) {
      viewTreeObserver.removeOnPreDrawListener(preDrawListener);
    }
    setRunning(false);
    view.setVisibility(View.GONE);
  }

  public void setRunning(boolean running) {
    if (running && !this.running) {
      lastFrameTimeNanos = -1;
    }
    this.running = running;
    invalidateView();
  }

  final void invalidateView() {
    if (running) {
      view.postInvalidate();
    }
  }
}
