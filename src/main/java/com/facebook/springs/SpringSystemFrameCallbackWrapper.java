package com.facebook.springs;

import com.facebook.ui.choreographer.FrameCallbackWrapper;

/**
 * The frame callback of a {@link SpringSystem}: each frame advances its springs.
 */
public class SpringSystemFrameCallbackWrapper extends FrameCallbackWrapper {

  private SpringSystem springSystem;

  public void setSpringSystem(SpringSystem springSystem) {
    this.springSystem = springSystem;
  }

  @Override
  public void doFrame(long frameTimeNanos) {
    if (springSystem != null) {
      springSystem.onFrame();
    }
  }
}
