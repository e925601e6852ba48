/*
 * Receives camera lifecycle callbacks for the fragment. Open and close events are logged. When a
 * camera start was requested, an open back camera is switched on a device with more than one
 * camera. Close hides the preview. Video callbacks throw because only photos are handled.
 */
package com.facebook.composer.fb4aquickcam;

import android.media.CamcorderProfile;
import android.net.Uri;

import com.facebook.common.quickcam.QuickCamAsync;
import com.facebook.common.quickcam.QuickCamAsync$Listener;
import com.facebook.composer.ui.quickcam.ComposerQuickCamControls;

import javax.annotation.Nullable;

class ComposerQuickCamFragment$2
  implements QuickCamAsync$Listener
{
  final ComposerQuickCamFragment fragment;

  ComposerQuickCamFragment$2(ComposerQuickCamFragment fragment)
  {
    this.fragment = fragment;
  }

  public final void onCaptureFinished()
  {
  }

  public final void onCameraOpened()
  {
    ComposerQuickCamFragment.logEventFor(this.fragment, ComposerQuickCamControls.CameraEvent.CAMERA_READY);
    // All four conditions must hold. A pending request with the back camera open on a multi-camera
    // device triggers a switch; a front camera or a single-camera device is left as is.
    if ((this.fragment.startCameraPending) && (!this.fragment.quickCamAsync.isFrontFacing()) && (!this.fragment.quickCamAsync.hasSingleCamera()) && (this.fragment.quickCamAsync.isCameraOpen()))
      this.fragment.quickCamAsync.switchCamera();
    // The host is notified on every open, whether or not a switch happened.
    this.fragment.callBack.onCameraResumed();
  }

  public final void onCameraClosed()
  {
    ComposerQuickCamFragment.logEventFor(this.fragment, ComposerQuickCamControls.CameraEvent.CAMERA_CLOSED);
    // 8 is View.GONE, hiding the preview while no camera is open.
    this.fragment.viewportController.setPreviewVisibility(8);
  }

  public final void onPreviewStarted()
  {
  }

  public final void onPreviewFrame(byte[] data, int width, int height)
  {
  }

  public final void onRecordingStarted()
  {
    // Reaching any video callback is treated as an error by throwing.
    throw new UnsupportedOperationException("Video is not supported");
  }

  public final void onRecordingStopped()
  {
    throw new UnsupportedOperationException("Video is not supported");
  }

  public final void onVideoRecorded(@Nullable Uri file, @Nullable CamcorderProfile profile, boolean isFrontFacing, int orientationHint)
  {
    throw new UnsupportedOperationException("Video is not supported");
  }
}
