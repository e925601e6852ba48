package com.facebook.photos.consumptiongallery;

import com.facebook.fbservice.ops.OperationResultFutureCallback;
import com.facebook.fbservice.service.OperationResult;
import com.facebook.fbservice.service.ServiceException;
import com.facebook.ui.errordialog.ErrorMessageGenerator;
import com.facebook.ui.toaster.ToastBuilder;

/**
 * The answer to a like or unlike of the photo: the listener hears that its like changed.
 */
class ConsumptionDataAdapterImpl$4 extends OperationResultFutureCallback {
  final long photoId;
  final ConsumptionDataAdapterImpl adapter;

  ConsumptionDataAdapterImpl$4(ConsumptionDataAdapterImpl adapter, long photoId) {
    this.adapter = adapter;
    this.photoId = photoId;
  }

  @Override
  protected void onSuccessfulResult(OperationResult result) {
    if (adapter.listener != null) {
      adapter.listener.onLikeChanged(photoId);
    }
  }

  /**
   * Reported; a refusal of the server is shown in a dialog, any other failure in a toast.
   */
  @Override
  protected void onServiceException(ServiceException serviceException) {
    adapter.errorReporter.softReport("ConsumptionDataAdapterImpl: setLiked failed", "Failed for fbid=" + photoId, serviceException);
    if (ErrorMessageGenerator.isSentryBlock(serviceException)) {
      adapter.errorDialogBuilder.setContext(adapter.context).setServiceException(serviceException).show();
    } else {
      adapter.toaster.show(new ToastBuilder(
          adapter.errorMessageGenerator.getErrorMessage(serviceException, true, true)));
    }
  }
}
