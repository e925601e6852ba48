package com.facebook.common.quickcam;

/**
 * Told when the camera's first preview frame is on screen.
 */
public interface QuickCamViewportController$CameraPreviewListener {
  void onPreviewStarted();
}
