package com.facebook.widget.mediareorderview;

/**
 * Hears a {@link MovableImageView} move and come to rest.
 */
public interface MovableImageView$EventListener {
  void onPositionUpdate();

  void onAtRest();
}
