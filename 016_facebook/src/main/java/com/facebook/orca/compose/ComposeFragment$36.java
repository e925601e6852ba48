/*
 * Dialog button handler that only dismisses the dialog. It reads neither the button index nor the
 * fragment it holds.
 */
package com.facebook.orca.compose;

import android.content.DialogInterface;

class ComposeFragment$36
  implements DialogInterface.OnClickListener
{
  final ComposeFragment fragment;

  ComposeFragment$36(ComposeFragment fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public void onClick(DialogInterface dialog, int which)
  {
    dialog.dismiss();
  }
}
