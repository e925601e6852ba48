/*
 * Future callback for the remove_member operation. It passes the outcome to whichever listener the
 * owning RemoveMembersHelper holds when the result arrives: a success without the OperationResult,
 * or a failure with its ServiceException.
 */
package com.facebook.orca.threadview;

import com.facebook.fbservice.service.OperationResult;
import com.facebook.fbservice.ops.OperationResultFutureCallback;
import com.facebook.fbservice.service.ServiceException;

class RemoveMembersHelper$1 extends OperationResultFutureCallback {
   final RemoveMembersHelper helper;

   RemoveMembersHelper$1(RemoveMembersHelper helper) {
      this.helper = helper;
   }

   protected final void onSuccessfulResult(OperationResult result) {
      notifySuccess();
   }

   private void notifySuccess() {
      this.helper.listener.onSuccess();
   }

   protected final void onServiceException(ServiceException e) {
      this.helper.listener.onError(e);
   }
}
