package com.facebook.widget;

/**
 * A view that records whether it is attached to a window: set on attach, cleared on detach.
 */
public interface IViewAttachAware {
  void setHasBeenAttached(boolean hasBeenAttached);
}
