package com.facebook.ui.dialogs;

/**
 * An alert dialog fragment that goes away by itself once its button is pressed; what the button
 * does is given by an {@link OnButtonClickListener}.
 */
public class AutoDismissAlertFragment extends FbDialogFragment {

  /** Told when the alert's button is pressed. */
  public interface OnButtonClickListener {
    void onButtonClicked();
  }
}
