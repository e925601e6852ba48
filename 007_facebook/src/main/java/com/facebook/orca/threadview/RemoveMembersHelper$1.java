package com.facebook.orca.threadview;

import com.facebook.fbservice.ops.OperationResultFutureCallback;
import com.facebook.fbservice.service.ServiceException;

class RemoveMembersHelper$1 extends OperationResultFutureCallback {
   final RemoveMembersHelper helper;

   RemoveMembersHelper$1(RemoveMembersHelper helper) {
      this.helper = helper;
   }

   protected final void onSuccess(Object result) {
      notifySuccess();
   }

   private void notifySuccess() {
      this.helper.listener.onSuccess();
   }

   protected final void onFailure(ServiceException e) {
      this.helper.listener.onError(e);
   }
}
