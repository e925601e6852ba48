package com.facebook.ui.dialogs;

import android.app.Dialog;
import android.content.Context;

/**
 * The app's base dialog: a platform dialog with the app's theme given at construction.
 */
public class FbDialog extends Dialog {

  public FbDialog(Context context) {
    super(context);
  }

  public FbDialog(Context context, int theme) {
    super(context, theme);
  }
}
