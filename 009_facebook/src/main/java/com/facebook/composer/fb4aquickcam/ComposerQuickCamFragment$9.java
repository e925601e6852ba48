/*
 * Receives the result of the photo save task. On success it shows and logs that the photo is ready
 * and hands the Uri to the host callback. On failure it shows and logs the failure and files a
 * soft error report.
 */
package com.facebook.composer.fb4aquickcam;

import android.net.Uri;

import com.facebook.common.futures.AbstractDisposableFutureCallback;
import com.facebook.composer.ui.quickcam.ComposerQuickCamControls;

class ComposerQuickCamFragment$9 extends AbstractDisposableFutureCallback<Uri>
{
  final ComposerQuickCamFragment fragment;

  ComposerQuickCamFragment$9(ComposerQuickCamFragment fragment)
  {
    this.fragment = fragment;
  }

  protected final void onSuccessfulResult(Uri uri)
  {
    handleCapturedPhoto(uri);
  }

  private void handleCapturedPhoto(Uri uri)
  {
    ComposerQuickCamFragment.showEventFor(this.fragment, ComposerQuickCamControls.CameraEvent.PHOTO_READY_TO_VIEW);
    this.fragment.callBack.onMediaCaptured(uri);
  }

  /**
   * Failures here come from the save task submitted in capturePhoto.
   */
  protected final void onNonCancellationFailure(Throwable throwable)
  {
    ComposerQuickCamFragment.showEventFor(this.fragment, ComposerQuickCamControls.CameraEvent.PHOTO_FAILED);
    this.fragment.errorReporter.softReport("composer_quick_cam_popup_failed_to_store_to_external", "Failed to store image to the disk", throwable);
  }
}
