package com.facebook.ui.dialogs;

import android.content.Context;
import android.content.DialogInterface;

import com.facebook.fbui.dialog.AlertDialog;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

/**
 * Builds an action sheet: a dialog listing options, each running its own listener, with an
 * optional cancel button.
 */
public class ActionSheetDialogBuilder {

  private final Context context;
  private final List<CharSequence> optionLabels = new ArrayList<CharSequence>();
  private final List<DialogInterface.OnClickListener> optionListeners =
      new ArrayList<DialogInterface.OnClickListener>();
  @Nullable private CharSequence cancelLabel;
  @Nullable private DialogInterface.OnCancelListener onCancelListener;

  public ActionSheetDialogBuilder(Context context) {
    this.context = context;
  }

  public ActionSheetDialogBuilder addOption(
      CharSequence label, DialogInterface.OnClickListener listener) {
    optionLabels.add(label);
    optionListeners.add(listener);
    return this;
  }

  /** A cancel button at the bottom, with the label of the string resource. */
  public ActionSheetDialogBuilder setCancelButton(Context labelContext, int labelResId) {
    this.cancelLabel = labelContext.getText(labelResId);
    return this;
  }

  /** Told when the sheet is cancelled (the cancel button, back, or a touch outside). */
  public ActionSheetDialogBuilder setOnCancelListener(
      @Nullable DialogInterface.OnCancelListener listener) {
    this.onCancelListener = listener;
    return this;
  }

  public AlertDialog show() {
    AlertDialog.Builder builder = new FbAlertDialogBuilder(context);
    builder.setItems(
        optionLabels.toArray(new CharSequence[optionLabels.size()]),
        new DialogInterface.OnClickListener() {
          @Override
          public void onClick(DialogInterface dialog, int which) {
            optionListeners.get(which).onClick(dialog, which);
          }
        });
    if (cancelLabel != null) {
      builder.setNegativeButton(cancelLabel, new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
          dialog.cancel();
        }
      });
    }
    if (onCancelListener != null) {
      builder.setOnCancelListener(onCancelListener);
    }
    return builder.show();
  }
}
