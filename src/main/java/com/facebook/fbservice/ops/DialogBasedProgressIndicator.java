/*
 * Keeps one ProgressDialog per indicator. It is built on the first begin call, shown again on
 * later begins, and dismissed only while showing. The dialog cannot be cancelled, so the user
 * cannot close it while the operation runs.
 */
package com.facebook.fbservice.ops;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * Shows a modal progress dialog with a message while an operation runs.
 */
public class DialogBasedProgressIndicator implements ProgressIndicator {
  private final Context context;
  private final CharSequence message;
  private ProgressDialog dialog;

  public DialogBasedProgressIndicator(Context context, int messageResId) {
    this(context, context.getString(messageResId));
  }

  public DialogBasedProgressIndicator(Context context, CharSequence message) {
    this.context = context;
    this.message = message;
  }

  @Override
  public void beginShowingProgress() {
    if (dialog == null) {
      dialog = new ProgressDialog(context);
      dialog.setIndeterminate(true);
      dialog.setCancelable(false);
      dialog.setMessage(message);
    }
    dialog.show();
  }

  @Override
  public void stopShowingProgress() {
    // Stopping before any begin, or stopping twice, does nothing.
    if (dialog != null && dialog.isShowing()) {
      dialog.dismiss();
    }
  }
}
