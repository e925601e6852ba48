/*
 * Unwraps a context to the activity behind it and returns that activity's window decor view. It
 * returns null when no activity is found or the activity has no window.
 */
package com.facebook.base.activity;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;
import android.view.Window;

import javax.annotation.Nullable;

/**
 * Finds the root (decor) view of the activity behind a context.
 */
public class FbRootViewUtil {

  private FbRootViewUtil() {
  }

  @Nullable
  public static View getRootView(Context context) {
    Context current = context;
    while (current instanceof ContextWrapper && !(current instanceof Activity)) {
      Context base = ((ContextWrapper) current).getBaseContext();
      // A wrapper whose base is itself would loop forever, so the unwrapping stops here.
      if (base == current) {
        break;
      }
      current = base;
    }
    if (!(current instanceof Activity)) {
      return null;
    }
    Window window = ((Activity) current).getWindow();
    return window == null ? null : window.getDecorView();
  }
}
