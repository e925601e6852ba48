/*
 * Dialog button handler that starts the payment PIN creation activity through the fragment's
 * internal activity launcher. It uses neither the dialog nor the button index.
 */
package com.facebook.orca.compose;

import android.content.DialogInterface;
import android.content.Intent;

import com.facebook.messaging.payment.pin.PaymentPinCreationActivity;

class ComposeFragment$32
  implements DialogInterface.OnClickListener
{
  final ComposeFragment fragment;

  ComposeFragment$32(ComposeFragment fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public void onClick(DialogInterface dialog, int which)
  {
    Intent intent = PaymentPinCreationActivity.createIntent(this.fragment.getContext());
    this.fragment.activityLauncher.startInternalActivity(intent, this.fragment.getContext());
  }
}
