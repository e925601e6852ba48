package com.facebook.ui.choreographer;

/**
 * Runs callbacks on the display's frames.
 */
public interface ChoreographerWrapper {
  void postFrameCallback(FrameCallbackWrapper callback);

  void postFrameCallbackDelayed(FrameCallbackWrapper callback, long delayMillis);

  void removeFrameCallback(FrameCallbackWrapper callback);
}
