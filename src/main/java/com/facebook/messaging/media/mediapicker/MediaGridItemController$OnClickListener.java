package com.facebook.messaging.media.mediapicker;

/**
 * Told when a bound grid item is tapped.
 */
public interface MediaGridItemController$OnClickListener {
  void onClick(MediaGridItemController controller);
}
