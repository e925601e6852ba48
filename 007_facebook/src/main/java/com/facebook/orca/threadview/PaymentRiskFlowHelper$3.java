/*
 * The other button listener of the sender risk-flow dialog. It opens the receipt screen for the
 * message's payment transaction, which does nothing when the message has no transaction data. It
 * then dismisses the dialog.
 */
package com.facebook.orca.threadview;

import android.content.Context;
import android.content.DialogInterface;

import com.facebook.messaging.model.messages.Message;

class PaymentRiskFlowHelper$3
  implements DialogInterface.OnClickListener
{
  final PaymentRiskFlowHelper helper;
  final Message message;
  final Context context;

  PaymentRiskFlowHelper$3(PaymentRiskFlowHelper helper, Message message, Context context) {
    this.helper = helper;
    this.message = message;
    this.context = context;
  }
  
  @Override
  public void onClick(DialogInterface dialogInterface, int i)
  {
    this.helper.openReceipt(this.message, this.context);
    dialogInterface.dismiss();
  }
}
