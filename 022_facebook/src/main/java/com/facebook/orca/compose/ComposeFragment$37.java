/*
 * Dialog button handler whose only effect is dismissing its dialog, whichever button index
 * arrives.
 */
package com.facebook.orca.compose;

import android.content.DialogInterface;

class ComposeFragment$37
  implements DialogInterface.OnClickListener
{
  final ComposeFragment fragment;

  ComposeFragment$37(ComposeFragment fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public void onClick(DialogInterface dialog, int which)
  {
    dialog.dismiss();
  }
}
