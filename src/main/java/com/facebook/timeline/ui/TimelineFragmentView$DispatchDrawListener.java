package com.facebook.timeline.ui;

/**
 * Told each time the timeline's view has drawn its children, so the screen can time its first
 * draws.
 */
public interface TimelineFragmentView$DispatchDrawListener {
  void onDispatchDraw();
}
