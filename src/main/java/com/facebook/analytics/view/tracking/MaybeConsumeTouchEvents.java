package com.facebook.analytics.view.tracking;

/**
 * A view that may take a touch itself, so the click search stops at it instead of looking at
 * its children.
 */
public interface MaybeConsumeTouchEvents {
  boolean consumesTouchEvents();
}
