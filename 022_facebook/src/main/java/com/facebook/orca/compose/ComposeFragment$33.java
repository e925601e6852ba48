/*
 * Dialog button handler that opens the payment PIN creation activity through the fragment's
 * activity launcher. The fragment's context is used both to build the intent and to start it.
 */
package com.facebook.orca.compose;

import android.content.DialogInterface;
import android.content.Intent;

import com.facebook.messaging.payment.pin.PaymentPinCreationActivity;

class ComposeFragment$33
  implements DialogInterface.OnClickListener
{
  final ComposeFragment fragment;

  ComposeFragment$33(ComposeFragment fragment)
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
