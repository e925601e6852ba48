/*
 * Click listener that forwards a negative-button click to the fragment's onCancelClicked hook,
 * which by default dismisses the dialog.
 */
package com.facebook.messaging.dialog;

import android.content.DialogInterface;

class ConfirmActionDialogFragment$3 implements DialogInterface.OnClickListener {
  final ConfirmActionDialogFragment fragment;

  ConfirmActionDialogFragment$3(ConfirmActionDialogFragment fragment) {
    this.fragment = fragment;
  }

  public void onClick(DialogInterface dialog, int whichButton) {
    this.fragment.onCancelClicked();
  }
}
