package com.facebook.widget;

/**
 * A view that a pool hands out again; it records whether it has been attached to a window since.
 */
public interface RecyclableView {
  void setHasBeenAttached(boolean hasBeenAttached);
}
