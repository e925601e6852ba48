package com.facebook.reflex;

/**
 * Where a scrollable widget is in its motion. Layout code only resyncs its selected index from the
 * scroll position once the widget is Idle.
 */
public enum Scrollable$State {
  Idle,
  Dragging,
  Animating,
}
