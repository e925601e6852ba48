/*
 * Dialog button listener for the transfer-status dialog shown by PaymentRiskFlowHelper$1. It opens
 * the receipt for the captured message through the outer helper, then dismisses the dialog.
 */
package com.facebook.orca.threadview;

import android.content.DialogInterface;

class PaymentRiskFlowHelper$1$1
  implements DialogInterface.OnClickListener
{
  final PaymentRiskFlowHelper$1 parent;

  PaymentRiskFlowHelper$1$1(PaymentRiskFlowHelper$1 parent) {
    this.parent = parent;
  }
  
  @Override
  public void onClick(DialogInterface dialogInterface, int i)
  {
    this.parent.helper.openReceipt(
        this.parent.message,
        this.parent.context);
    dialogInterface.dismiss();
  }
}
