/*
 * Click listener that forwards a neutral-button click to the owning fragment's onOptionalClicked
 * hook, ignoring which dialog and which button fired it.
 */
package com.facebook.messaging.dialog;

import android.content.DialogInterface;

class ConfirmActionDialogFragment$2 implements DialogInterface.OnClickListener {
  final ConfirmActionDialogFragment fragment;

  ConfirmActionDialogFragment$2(ConfirmActionDialogFragment fragment) {
    this.fragment = fragment;
  }

  public void onClick(DialogInterface dialog, int whichButton) {
    this.fragment.onOptionalClicked();
  }
}
