/*
 * Click listener that forwards a positive-button click to the owning fragment's onConfirmClicked
 * hook, ignoring which dialog and which button fired it.
 */
package com.facebook.messaging.dialog;

import android.content.DialogInterface;

class ConfirmActionDialogFragment$1 implements DialogInterface.OnClickListener {
  final ConfirmActionDialogFragment fragment;

  ConfirmActionDialogFragment$1(ConfirmActionDialogFragment fragment) {
    this.fragment = fragment;
  }

  public void onClick(DialogInterface dialog, int whichButton) {
    this.fragment.onConfirmClicked();
  }
}
