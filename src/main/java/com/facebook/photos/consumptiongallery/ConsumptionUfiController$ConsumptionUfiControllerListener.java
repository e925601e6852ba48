package com.facebook.photos.consumptiongallery;

/**
 * Told when the gallery's UFI controller changes a feedback (a like or unlike), before the
 * request for it is sent, so the view can show the new state at once.
 */
public interface ConsumptionUfiController$ConsumptionUfiControllerListener {
  void onFeedbackUpdated(Feedback feedback);
}
