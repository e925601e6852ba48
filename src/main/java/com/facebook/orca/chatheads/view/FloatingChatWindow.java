package com.facebook.orca.chatheads.view;

import android.os.Build;
import android.view.View;
import android.view.WindowManager;

/**
 * A window of its own that floats over other apps and holds one view. Changes to its layout
 * params reach the window manager while the view is attached to it.
 */
public abstract class FloatingChatWindow<V extends View> {
  /**
   * The window type of every floating chat window: an overlay above other apps.
   */
  public static final int windowType =
      Build.VERSION.SDK_INT >= 26
          ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
          : WindowManager.LayoutParams.TYPE_PHONE;

  /**
   * Settings every floating chat window shares: the window resizes for the keyboard, so a
   * composer in it stays above the keyboard.
   */
  protected static void configureLayoutParams(WindowManager.LayoutParams params) {
    params.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE;
  }

  private final WindowManager windowManager;
  private final WindowManager.LayoutParams layoutParams;
  private V view;

  protected FloatingChatWindow(
      WindowManager windowManager, WindowManager.LayoutParams layoutParams) {
    this.windowManager = windowManager;
    this.layoutParams = layoutParams;
  }

  public final void setContentView(V view) {
    this.view = view;
  }

  public final V getView() {
    return view;
  }

  /**
   * The window's params; a change takes effect through {@link #setLayoutParams}.
   */
  public final WindowManager.LayoutParams getLayoutParams() {
    return layoutParams;
  }

  public final void setLayoutParams(WindowManager.LayoutParams params) {
    if (params != layoutParams) {
      layoutParams.copyFrom(params);
    }
    if (view != null && view.getParent() != null) {
      windowManager.updateViewLayout(view, layoutParams);
    }
  }

  public final void setFocusable(boolean focusable) {
    setFlag(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, !focusable);
  }

  public final void setTouchable(boolean touchable) {
    setFlag(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, !touchable);
  }

  public void setX(int x) {
    layoutParams.x = x;
    setLayoutParams(layoutParams);
  }

  public void setY(int y) {
    layoutParams.y = y;
    setLayoutParams(layoutParams);
  }

  private void setFlag(int flag, boolean on) {
    if (on) {
      layoutParams.flags |= flag;
    } else {
      layoutParams.flags &= ~flag;
    }
    setLayoutParams(layoutParams);
  }
}
