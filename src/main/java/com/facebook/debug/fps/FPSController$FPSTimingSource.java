package com.facebook.debug.fps;

/**
 * Tells an {@link FPSController} of each frame, through FPSController.doFrame, while started.
 */
public interface FPSController$FPSTimingSource {
  void start(FPSController controller);

  void stop(FPSController controller);
}
