package com.facebook.photos.consumptiongallery;

import com.facebook.fbservice.ops.OperationResultFutureCallback;
import com.facebook.fbservice.service.OperationResult;
import com.facebook.fbservice.service.ServiceException;
import com.facebook.ui.errordialog.ErrorMessageGenerator;
import com.facebook.ui.toaster.ToastBuilder;

/**
 * The answer to the removal of a tag: the listener hears that the photo's tags changed.
 */
class ConsumptionDataAdapterImpl$7 extends OperationResultFutureCallback {
  final long photoId;
  final ConsumptionDataAdapterImpl adapter;

  ConsumptionDataAdapterImpl$7(ConsumptionDataAdapterImpl adapter, long photoId) {
    this.adapter = adapter;
    this.photoId = photoId;
  }

  @Override
  protected void onSuccessfulResult(OperationResult result) {
    if (adapter.listener != null) {
      adapter.listener.onTagsChanged(photoId);
    }
  }

  /**
   * Reported; a refusal of the server is shown in a dialog, any other failure in a toast.
   */
  @Override
  protected void onServiceException(ServiceException serviceException) {
    adapter.errorReporter.softReport("ConsumptionDataAdapterImpl: deleteTag failed", "Failed for fbid=" + photoId, serviceException);
    if (ErrorMessageGenerator.isSentryBlock(serviceException)) {
      adapter.errorDialogBuilder.setContext(adapter.context).setServiceException(serviceException).show();
    } else {
      adapter.toaster.show(new ToastBuilder(
          adapter.errorMessageGenerator.getErrorMessage(serviceException, true, true)));
    }
  }
}
