package com.facebook.ui.dialogs;

import android.content.Context;

import com.facebook.fbui.dialog.AlertDialog;

/**
 * The builder of the app's alert dialogs.
 */
public class FbAlertDialogBuilder extends AlertDialog.Builder {

  public FbAlertDialogBuilder(Context context) {
    super(context);
  }
}
