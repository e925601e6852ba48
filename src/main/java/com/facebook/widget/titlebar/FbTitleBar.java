package com.facebook.widget.titlebar;

import android.view.View;

import java.util.List;

/**
 * The bar at the top of a screen: a title, an up button and a row of buttons.
 */
public interface FbTitleBar {

  void setTitle(String title);

  void setTitle(int titleResId);

  void setButtonSpecs(List<TitleBarButtonSpec> buttonSpecs);

  void setPrimaryButton(TitleBarButtonSpec buttonSpec);

  void setOnToolbarButtonListener(OnToolbarButtonListener listener);

  void setOnBackPressedListener(OnBackPressedListener listener);

  void setHasBackButton(boolean hasBackButton);

  void setCustomTitleView(View view);

  /**
   * Hears presses of the title bar's buttons.
   */
  abstract class OnToolbarButtonListener {
    public void onToolbarButtonClicked(View view, TitleBarButtonSpec buttonSpec) {
    }
  }

  /**
   * Hears presses of the title bar's up button.
   */
  interface OnBackPressedListener {
    void onBackPressed();
  }
}
