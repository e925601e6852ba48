/*
 * Keeps a progress dialog's settings in the fragment arguments, so they come back when the
 * fragment is recreated, and builds the platform ProgressDialog from them in onCreateDialog. The
 * shorter newInstance overloads fill in defaults and hand down to the four-argument one:
 * indeterminate is true, and canceled on touch outside is false.
 */
package com.facebook.ui.dialogs;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;

/**
 * A dialog fragment that shows a spinner (or a bar) with a message while something runs.
 */
public class ProgressDialogFragment extends FbDialogFragment {

  private static final String ARG_MESSAGE_RES_ID = "message_res_id";
  private static final String ARG_INDETERMINATE = "indeterminate";
  private static final String ARG_CANCELABLE = "cancelable";
  private static final String ARG_CANCELED_ON_TOUCH_OUTSIDE = "canceled_on_touch_outside";

  public static ProgressDialogFragment newInstance(int messageResId, boolean cancelable) {
    return newInstance(messageResId, true, cancelable);
  }

  public static ProgressDialogFragment newInstance(
      int messageResId, boolean indeterminate, boolean cancelable) {
    return newInstance(messageResId, indeterminate, cancelable, false);
  }

  public static ProgressDialogFragment newInstance(
      int messageResId,
      boolean indeterminate,
      boolean cancelable,
      boolean canceledOnTouchOutside) {
    Bundle args = new Bundle();
    args.putInt(ARG_MESSAGE_RES_ID, messageResId);
    args.putBoolean(ARG_INDETERMINATE, indeterminate);
    args.putBoolean(ARG_CANCELABLE, cancelable);
    args.putBoolean(ARG_CANCELED_ON_TOUCH_OUTSIDE, canceledOnTouchOutside);
    ProgressDialogFragment fragment = new ProgressDialogFragment();
    fragment.setArguments(args);
    // DialogFragment applies its own cancelable flag to its dialog after onCreateDialog, so the
    // flag has to match the argument, or it would override the dialog's setting.
    fragment.setCancelable(cancelable);
    return fragment;
  }

  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    Bundle args = getArguments();
    ProgressDialog dialog = new ProgressDialog(getActivity());
    int messageResId = args.getInt(ARG_MESSAGE_RES_ID);
    // A resource id of 0 means no message, since getString(0) would throw; for example,
    // newInstance(0, false) shows a spinner with no text that cannot be cancelled.
    if (messageResId != 0) {
      dialog.setMessage(getString(messageResId));
    }
    dialog.setIndeterminate(args.getBoolean(ARG_INDETERMINATE));
    dialog.setCancelable(args.getBoolean(ARG_CANCELABLE));
    dialog.setCanceledOnTouchOutside(args.getBoolean(ARG_CANCELED_ON_TOUCH_OUTSIDE));
    return dialog;
  }
}
