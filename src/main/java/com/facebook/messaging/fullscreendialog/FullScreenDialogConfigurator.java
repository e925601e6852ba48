package com.facebook.messaging.fullscreendialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import javax.annotation.Nullable;

/**
 * Sizes a full screen dialog's window to the width and height that FullScreenDialogParams wrote
 * into the fragment's arguments; without them the window fills the screen.
 */
public class FullScreenDialogConfigurator {

  static final String ARG_WIDTH = "arg_dialog_width";
  static final String ARG_HEIGHT = "arg_dialog_height";

  private final Dialog dialog;
  private final int width;
  private final int height;

  private FullScreenDialogConfigurator(Dialog dialog, int width, int height) {
    this.dialog = dialog;
    this.width = width;
    this.height = height;
  }

  public static FullScreenDialogConfigurator from(Dialog dialog, @Nullable Bundle arguments) {
    int width = ViewGroup.LayoutParams.MATCH_PARENT;
    int height = ViewGroup.LayoutParams.MATCH_PARENT;
    if (arguments != null) {
      width = arguments.getInt(ARG_WIDTH, width);
      height = arguments.getInt(ARG_HEIGHT, height);
    }
    return new FullScreenDialogConfigurator(dialog, width, height);
  }

  /**
   * Applies the size to the dialog's window and returns the dialog.
   */
  public Dialog configure() {
    Window window = dialog.getWindow();
    if (window != null) {
      WindowManager.LayoutParams params = window.getAttributes();
      params.width = width;
      params.height = height;
      window.setAttributes(params);
    }
    return dialog;
  }
}
