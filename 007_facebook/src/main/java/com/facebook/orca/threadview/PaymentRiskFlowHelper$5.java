/*
 * Second listener of the verification dialog; a click only dismisses the dialog.
 */
package com.facebook.orca.threadview;

import android.content.DialogInterface;

class PaymentRiskFlowHelper$5
  implements DialogInterface.OnClickListener
{
  final PaymentRiskFlowHelper helper;

  PaymentRiskFlowHelper$5(PaymentRiskFlowHelper helper) {
    this.helper = helper;
  }
  
  @Override
  public void onClick(DialogInterface dialogInterface, int i)
  {
    dialogInterface.dismiss();
  }
}
