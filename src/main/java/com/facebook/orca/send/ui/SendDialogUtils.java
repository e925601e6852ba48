package com.facebook.orca.send.ui;

import android.app.AlertDialog;
import android.content.Context;

import com.facebook.inject.InjectorLike;
import com.facebook.ui.dialogs.FbAlertDialogBuilder;

import javax.annotation.Nullable;
import javax.inject.Inject;

/**
 * The dialogs about a message the viewer sent: why its send failed.
 */
public class SendDialogUtils {
  @Inject
  public SendDialogUtils() {
  }

  public static SendDialogUtils getInstance(InjectorLike injector) {
    return new SendDialogUtils();
  }

  /**
   * Shows why the send of the message (of that id) failed, with a button that closes the dialog.
   */
  public AlertDialog showErrorDialog(
      Context context, String errorMessage, @Nullable String messageId) {
    AlertDialog dialog = new FbAlertDialogBuilder(context)
        .setMessage(errorMessage)
        .setPositiveButton(android.R.string.ok, null)
        .create();
    dialog.show();
    return dialog;
  }
}
