/*
 * Drives frame timing from Choreographer frame callbacks. Each callback records the frame's
 * timestamp and the previous one, passes itself to the controller's doFrame, then re-posts itself,
 * so it fires every frame until stop removes it. Moving from stopped to running clears both
 * timestamps.
 */
package com.facebook.debug.fps;

import android.annotation.TargetApi;
import android.view.Choreographer;

@TargetApi(16)
public class ChoreographerTimingSource implements FPSController$FPSTimingSource {

  final FPSController controller;
  final Choreographer choreographer;
  final Choreographer.FrameCallback frameCallback;
  long frameTimeNanos = -1;
  long lastFrameTimeNanos = -1;
  private boolean running = false;

  public ChoreographerTimingSource(FPSController controller, Choreographer choreographer) {
    this.controller = controller;
    this.choreographer = choreographer;

    this.frameCallback = new Choreographer.FrameCallback() {
      public void doFrame(long frameTimeNanos) {
        // On the first frame after a reset, last equals current, so the controller sees a zero
        // interval rather than one measured from -1.
        lastFrameTimeNanos = (lastFrameTimeNanos == -1) ? frameTimeNanos : lastFrameTimeNanos;
        ChoreographerTimingSource.this.frameTimeNanos = frameTimeNanos;
        controller.doFrame(ChoreographerTimingSource.this);
        lastFrameTimeNanos = frameTimeNanos;
        choreographer.postFrameCallback(frameCallback);
      }
    };
  }

  @Override
  public void start(FPSController controller) {
    setRunning(true);
    choreographer.postFrameCallback(frameCallback);
  }

  @Override
  public void stop(FPSController controller) {
    setRunning(false);
    choreographer.removeFrameCallback(frameCallback);
  }

  private void setRunning(boolean running) {
    if (running && !this.running) {
      frameTimeNanos = -1;
      lastFrameTimeNanos = -1;
    }
    this.running = running;
  }
}
