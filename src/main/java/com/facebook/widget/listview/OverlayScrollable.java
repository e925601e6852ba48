package com.facebook.widget.listview;

/**
 * A screen whose list scrolls under an overlay (a floating bar) laid over its top. Content that
 * must start below the overlay pads itself by {@link #getOverlayHeight()}.
 */
public interface OverlayScrollable {
  /** Height in pixels of the overlay covering the top of the list. */
  int getOverlayHeight();
}
