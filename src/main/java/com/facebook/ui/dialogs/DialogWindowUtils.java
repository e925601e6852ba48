package com.facebook.ui.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Build;
import android.view.Window;
import android.view.WindowManager;

/**
 * Readies a dialog's window before it is shown: a dialog made from a context that is no
 * activity (a chat head, a service) has no activity window to sit on, so it is shown as an
 * overlay window instead.
 */
public class DialogWindowUtils {

  private DialogWindowUtils() {
  }

  public static void prepareWindow(Dialog dialog) {
    Window window = dialog.getWindow();
    if (window == null || hasActivity(dialog.getContext())) {
      return;
    }
    window.setType(Build.VERSION.SDK_INT >= 26
        ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
        : WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
  }

  private static boolean hasActivity(Context context) {
    while (context instanceof ContextWrapper) {
      if (context instanceof Activity) {
        return true;
      }
      Context base = ((ContextWrapper) context).getBaseContext();
      if (base == context) {
        return false;
      }
      context = base;
    }
    return false;
  }
}
