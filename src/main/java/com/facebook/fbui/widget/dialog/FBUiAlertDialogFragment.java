package com.facebook.fbui.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.ui.dialogs.FbDialogFragment;

import javax.annotation.Nullable;

/**
 * A dialog fragment whose title is set through its dialog params (before it is shown) and whose
 * body is the view that the subclass makes in onCreateContentView.
 */
public class FBUiAlertDialogFragment extends FbDialogFragment {
  private final FBUiAlertDialogFragment$DialogParams dialogParams =
      new FBUiAlertDialogFragment$DialogParams();

  public FBUiAlertDialogFragment$DialogParams getDialogParams() {
    return dialogParams;
  }

  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    Dialog dialog = super.onCreateDialog(savedInstanceState);
    if (dialogParams.getTitle() != 0) {
      dialog.setTitle(dialogParams.getTitle());
    }
    return dialog;
  }

  @Override
  public final View onCreateView(
      LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    return onCreateContentView(inflater, container, savedInstanceState);
  }

  /**
   * The dialog's body; null leaves the dialog without one.
   */
  @Nullable
  public View onCreateContentView(
      LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    return null;
  }

  /**
   * The activity the dialog is shown over, or null once the fragment is detached.
   */
  @Nullable
  public Activity getHostActivity() {
    return getActivity();
  }
}
