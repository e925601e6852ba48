/*
 * Confirm listener of the verification dialog. It opens the prebuilt verification URL through the
 * helper's static bridge to its private openUrl, and does not call dismiss itself.
 */
package com.facebook.orca.threadview;

import android.content.Context;
import android.content.DialogInterface;

class PaymentRiskFlowHelper$4
  implements DialogInterface.OnClickListener
{
  final PaymentRiskFlowHelper helper;
  final String url;
  final Context context;

  PaymentRiskFlowHelper$4(PaymentRiskFlowHelper helper, String url, Context context) {
    this.helper = helper;
    this.url = url;
    this.context = context;
  }
  
  @Override
  public void onClick(DialogInterface dialogInterface, int i)
  {
    PaymentRiskFlowHelper.openUrlFromDialog(this.helper, this.url, this.context);
  }
}
