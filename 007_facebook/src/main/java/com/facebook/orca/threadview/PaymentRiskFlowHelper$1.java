/*
 * Callback for the transaction fetch started by PaymentRiskFlowHelper.checkTransferStatus, run on
 * the UI executor passed there. On success it picks a dialog title and body from the transfer
 * status and shows a message dialog whose button opens the receipt. On failure it falls back to
 * the generic send-error dialog with the message's stored error text.
 */
package com.facebook.orca.threadview;

import android.content.Context;

import com.facebook.R;
import com.facebook.messaging.model.messages.Message;
import com.facebook.messaging.payment.model.PaymentTransaction;
import com.google.common.util.concurrent.FutureCallback;

class PaymentRiskFlowHelper$1
  implements FutureCallback<PaymentTransaction>
{
  final PaymentRiskFlowHelper helper;
  final Message message;
  final Context context;

  PaymentRiskFlowHelper$1(PaymentRiskFlowHelper helper, Message message, Context context) {
    this.helper = helper;
    this.message = message;
    this.context = context;
  }
  
  public final void onSuccess(PaymentTransaction paymentTransaction)
  {
    String messageText;
    int titleResId;
    // Both texts are chosen before the dialog is built.
    switch (paymentTransaction.getTransferStatus())
    {
    // Every sender verification or review state shows the under-review body with the pending
    // title.
    case PENDING_SENDER_VERIFICATION: 
    case PENDING_SENDER_VERIFICATION_PROCESSING: 
    case PENDING_SENDER_MANUAL_REVIEW: 
      messageText = this.helper.resources.getString(
          R.string.risk_flow_under_review_dialog_body);
      titleResId = R.string.sender_risk_flow_pending_dialog_title;
      break;
    // System or sender-risk cancellations show the permanent-failure body and the canceled title.
    case CANCELED_SYSTEM_FAIL: 
    case CANCELED_SENDER_RISK: 
      messageText = this.helper.resources.getString(
          R.string.sender_risk_flow_permanently_fail_dialog_body);
      titleResId = R.string.sender_risk_flow_canceled_dialog_title;
      break;
    // Any other status keeps the pending title but shows the message's own send-error text, so
    // sendError must be set on the message.
    default: 
      messageText = this.message.sendError.message;
      titleResId = R.string.sender_risk_flow_pending_dialog_title;
      break;
    }
    this.helper.paymentDialogsBuilderProvider.get().buildMessageDialog(titleResId, this.context, messageText, new PaymentRiskFlowHelper$1$1(this)).show();
  }
  
  public final void onFailure(Throwable throwable)
  {
    this.helper.showSendErrorDialog(this.context, this.message.sendError.message, this.message);
  }
}
