package com.facebook.orca.compose;

/**
 * Told when the media tray's popup video player fails.
 */
public interface MediaTrayPopupVideoView$ErrorListener {

  void onError();
}
