/*
 * Result handler for photo processing started by a picture capture. On success it shows the photo
 * preview using the rotation and camera orientation saved at shutter time. On a failure other than
 * cancellation it reports a soft error, tells the popup the capture failed and shows a generic
 * error toast.
 */
package com.facebook.orca.quickcam;

import com.facebook.R;
import com.facebook.common.errorreporting.SoftError;
import com.facebook.common.futures.AbstractDisposableFutureCallback;
import com.facebook.ui.toaster.ToastBuilder;

class QuickCamPopup$QuickCamAsyncListener$1 extends AbstractDisposableFutureCallback {
   final QuickCamPopup$QuickCamAsyncListener listener;
   final int rotation;
   final int cameraOrientation;

   QuickCamPopup$QuickCamAsyncListener$1(QuickCamPopup$QuickCamAsyncListener listener, int rotation, int cameraOrientation) {
      this.listener = listener;
      this.rotation = rotation;
      this.cameraOrientation = cameraOrientation;
   }

   @Override
   public void onNonCancellationFailure(Throwable error) {
      this.listener.popup.errorReporter.softReport(SoftError.newBuilder("quick cam popup", error.getMessage()).setCause(error).build());
      this.listener.popup.onCaptureFailed();
      this.listener.popup.toaster.show(new ToastBuilder(R.string.generic_error_message));
   }

   @Override
   protected void onSuccessfulResult(Object result) {
      this.listener.popup.showPhotoPreview(this.rotation, this.cameraOrientation);
   }
}
