/*
 * Builds and shows an alert dialog from ErrorDialogParams, in the params' own context if it has
 * one, else the injected one. The title is set only for a nonzero id, while the message and a
 * listener-less OK button are always set. A neutral button appears only when both a link and a
 * button text id are set; tapping it starts a view intent for the link.
 */
package com.facebook.ui.errordialog;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.facebook.fbui.dialog.AlertDialog;
import com.facebook.inject.InjectorLike;
import com.facebook.ui.dialogs.FbAlertDialogBuilder;

import javax.inject.Inject;

/**
 * Shows error dialogs from {@link ErrorDialogParams}: an OK button and, when the params name a
 * link, a second button that opens it.
 */
public class ErrorDialogs {

  private final Context context;

  @Inject
  public ErrorDialogs(Context context) {
    this.context = context;
  }

  public static ErrorDialogs getInstance(InjectorLike injector) {
    // Each call makes a new instance around the injector's Context.
    return new ErrorDialogs(injector.getInstance(Context.class));
  }

  public AlertDialog show(ErrorDialogParams params) {
    // Params built from Resources carry a null context, so they fall back to this one; final so
    // the click listener can use it.
    final Context dialogContext = params.context != null ? params.context : context;
    AlertDialog.Builder builder = new FbAlertDialogBuilder(dialogContext);
    if (params.titleId != 0) {
      builder.setTitle(params.titleId);
    }
    builder.setMessage(params.message);
    builder.setPositiveButton(android.R.string.ok, null);
    if (params.buttonUri != null && params.buttonTextId != 0) {
      // Parsed once when the dialog is built, not on each tap.
      final Uri uri = Uri.parse(params.buttonUri);
      builder.setNeutralButton(params.buttonTextId, new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
          Intent intent = new Intent(Intent.ACTION_VIEW, uri);
          // Lets the intent start from a context that is not an activity, such as the application
          // context.
          intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
          try {
            dialogContext.startActivity(intent);
          } catch (ActivityNotFoundException e) {
            // Nothing on the device opens the link; the dialog just closes.
          }
        }
      });
    }
    return builder.show();
  }
}
