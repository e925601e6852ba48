package com.facebook.ui.choreographer;

import android.view.Choreographer;

/**
 * A callback run on the next display frame, posted with a {@link ChoreographerWrapper}.
 */
public abstract class FrameCallbackWrapper {

  private Choreographer.FrameCallback frameCallback;

  public abstract void doFrame(long frameTimeNanos);

  Choreographer.FrameCallback getFrameCallback() {
    if (frameCallback == null) {
      frameCallback = new Choreographer.FrameCallback() {
        @Override
        public void doFrame(long frameTimeNanos) {
          FrameCallbackWrapper.this.doFrame(frameTimeNanos);
        }
      };
    }
    return frameCallback;
  }
}
