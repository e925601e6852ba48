/*
 * Base confirmation dialog. A subclass stores a ConfirmActionParams through setActionParams before
 * the dialog is created. onCreateDialog then turns those params into an alert with a title, a
 * message and up to three buttons. Each button is wired to one overridable hook, so subclasses
 * react by overriding onConfirmClicked, onOptionalClicked or onCancelClicked.
 */
package com.facebook.messaging.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import com.facebook.R;
import com.facebook.ui.dialogs.FbAlertDialogBuilder;
import com.facebook.ui.dialogs.FbDialogFragment;
import com.google.common.base.Preconditions;

public abstract class ConfirmActionDialogFragment extends FbDialogFragment {
  private ConfirmActionParams actionParams;

  protected void setActionParams(ConfirmActionParams actionParams) {
    this.actionParams = actionParams;
  }

  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    // Throws NullPointerException when setActionParams was not called before the dialog is built.
    Preconditions.checkNotNull(this.actionParams);

    String title = this.actionParams.title;
    String message = this.actionParams.message;
    String positiveText = this.actionParams.positiveButtonText;
    String optionalText = this.actionParams.neutralButtonText;
    String negativeText = this.actionParams.negativeButtonText;
    FbAlertDialogBuilder builder = new FbAlertDialogBuilder(getContext());
    builder.setTitle(title);
    builder.setMessage(message);
    builder.setPositiveButton(positiveText, new ConfirmActionDialogFragment$1(this));
    // A null neutral text leaves the dialog with only two buttons.
    if (optionalText != null) {
      builder.setNeutralButton(optionalText, new ConfirmActionDialogFragment$2(this));
    }
    DialogInterface.OnClickListener cancelOnClick = new ConfirmActionDialogFragment$3(this);
    // A negative button is always shown; when its text is null, the shared cancel string resource
    // is used instead.
    if (negativeText != null)
      builder.setNegativeButton(negativeText, cancelOnClick);
    else {
      builder.setNegativeButton(R.string.dialog_cancel, cancelOnClick);
    }
    return builder.create();
  }

  protected void onConfirmClicked()
  {
  }

  protected void onOptionalClicked() {
  }

  protected void onCancelClicked() {
    dismiss();
  }
}
