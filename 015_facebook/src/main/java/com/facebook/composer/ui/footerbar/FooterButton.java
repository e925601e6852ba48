/*
 * Lets controllers show, hide, activate, size and attach click handlers to a footer button without
 * knowing its concrete view class.
 */
package com.facebook.composer.ui.footerbar;

import android.view.View;
import android.view.ViewGroup;

public interface FooterButton {
  int getId();
  void setActive(boolean active);
  void setOnClickListener(View.OnClickListener clickListener);
  void setMinimumWidth(int minWidth);
  ViewGroup.LayoutParams getLayoutParams();
  int getVisibility();
  void setVisibility(int visibility);
}
