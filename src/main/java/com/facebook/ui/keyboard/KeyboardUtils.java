/*
 * Shows and hides the soft keyboard through the system InputMethodManager. Hiding needs a view's
 * window token, taken from the activity's focused view or its window's decor view. Showing first
 * gives the view focus. If the manager is unavailable, nothing happens.
 */
package com.facebook.ui.keyboard;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import javax.annotation.Nullable;

/**
 * Shows and hides the soft keyboard.
 */
public class KeyboardUtils {

  private KeyboardUtils() {
  }

  /**
   * Hides the keyboard of the activity's focused view, if any.
   */
  public static void hideSoftKeyboard(@Nullable Activity activity) {
    // A null activity does nothing.
    if (activity == null) {
      return;
    }
    View focused = activity.getCurrentFocus();
    // With no focused view, the decor view still carries the window's token.
    if (focused == null && activity.getWindow() != null) {
      focused = activity.getWindow().getDecorView();
    }
    if (focused != null) {
      hideSoftKeyboard(activity, focused);
    }
  }

  public static void hideSoftKeyboard(Context context, View view) {
    InputMethodManager inputMethodManager =
        (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
    if (inputMethodManager != null) {
      // Flags 0 hide the keyboard however it was shown.
      inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
  }

  public static void hideSoftKeyboardFromView(Context context, View view) {
    hideSoftKeyboard(context, view);
  }

  /**
   * Gives the view the focus and shows the keyboard for it.
   */
  public static void showSoftKeyboard(Context context, View view) {
    // The keyboard is shown for the focused view, so focus is requested first.
    view.requestFocus();
    InputMethodManager inputMethodManager =
        (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
    if (inputMethodManager != null) {
      inputMethodManager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }
  }
}
