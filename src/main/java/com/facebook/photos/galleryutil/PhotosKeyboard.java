package com.facebook.photos.galleryutil;

import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

/**
 * Shows and hides the soft keyboard over the photo screens (for typing a tag or a caption).
 */
public final class PhotosKeyboard {
  private PhotosKeyboard() {
  }

  /** Moves the focus to the view and shows the keyboard for it. */
  public static void showKeyboard(Context context, View view) {
    view.requestFocus();
    InputMethodManager imm =
        (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
    imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
  }

  /** Hides the keyboard that was shown for the view. */
  public static void hideKeyboard(Context context, View view) {
    InputMethodManager imm =
        (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
  }

  /** Hides the keyboard over the window, whichever of its views it was shown for. */
  public static void hideKeyboard(Window window) {
    InputMethodManager imm = (InputMethodManager)
        window.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    imm.hideSoftInputFromWindow(window.getDecorView().getWindowToken(), 0);
  }

  /**
   * Lets the keyboard cover the photo rather than resize it, and keeps it hidden until a view
   * asks for it.
   */
  public static void configureWindow(Window window) {
    window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
        | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
  }
}
