package com.facebook.fbui.widget.dialog;

/**
 * What an FBUiAlertDialogFragment shows besides its content view: its title.
 */
public class FBUiAlertDialogFragment$DialogParams {
  private int title;

  public FBUiAlertDialogFragment$DialogParams setTitle(int titleResId) {
    this.title = titleResId;
    return this;
  }

  public int getTitle() {
    return title;
  }
}
