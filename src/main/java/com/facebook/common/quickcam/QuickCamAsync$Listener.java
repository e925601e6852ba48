package com.facebook.common.quickcam;

import android.media.CamcorderProfile;
import android.net.Uri;

import javax.annotation.Nullable;

/**
 * What the camera reports back; every call arrives on the main thread.
 */
public interface QuickCamAsync$Listener {
  void onCameraOpened();

  void onCameraClosed();

  /** A listener that shows no errors may ignore them. */
  default void onError(Throwable error) {
  }

  /** The preview size, and so the aspect ratio, changed. */
  default void onPreviewSizeChanged() {
  }

  /**
   * A still from {@link QuickCamAsync#takePicture}: the raw preview frame (NV21) of the given
   * size. A listener that copies the preview itself never asks for one.
   */
  default void onPictureTaken(byte[] data, int width, int height, boolean mirrored) {
  }

  void onRecordingStarted();

  void onRecordingStopped();

  /** The recorded file, or a null uri when the recording was cancelled or failed. */
  void onVideoRecorded(
      @Nullable Uri videoUri,
      @Nullable CamcorderProfile profile,
      boolean isFrontFacing,
      int orientationHint);
}
