package com.facebook.widget.titlebar;

import android.view.View;

/**
 * A host (activity or fragment) that shows a title bar that its fragments may set up.
 */
public interface HasTitleBar {
  void setTitleText(String title);

  void setTitleRes(int resId);

  void setCustomTitle(View customTitleView);

  void setTitleBarButtonSpec(TitleBarButtonSpec buttonSpec);

  void setOnToolbarButtonListener(FbTitleBar.OnToolbarButtonListener listener);

  void showTitleBar();

  void hideTitleBar();

  /**
   * Whether the title bar shows a back button; a host whose title bar has none ignores it.
   */
  default void setHasBackButton(boolean hasBackButton) {
  }

  default void setTitle(String title) {
    setTitleText(title);
  }

  default void setPrimaryButton(TitleBarButtonSpec buttonSpec) {
    setTitleBarButtonSpec(buttonSpec);
  }

  default void setButtonSpec(TitleBarButtonSpec buttonSpec) {
    setTitleBarButtonSpec(buttonSpec);
  }
}
