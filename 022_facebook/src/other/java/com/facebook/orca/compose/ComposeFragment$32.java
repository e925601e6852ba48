/*
 * Dialog button handler whose single action is dismissing the dialog that delivered the click,
 * regardless of which button index was pressed.
 */
package com.facebook.orca.compose;

import android.content.DialogInterface;

class ComposeFragment$32
  implements DialogInterface.OnClickListener
{
  final ComposeFragment fragment;

  ComposeFragment$32(ComposeFragment paramComposeFragment)
  {
    this.fragment = paramComposeFragment;
  }

  @Override
  public void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    paramDialogInterface.dismiss();
  }
}
