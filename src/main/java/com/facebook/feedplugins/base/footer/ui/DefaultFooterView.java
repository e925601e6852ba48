package com.facebook.feedplugins.base.footer.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The standard story footer: a row of buttons sharing its width by weight, their icons shown or
 * hidden together.
 */
public class DefaultFooterView extends LinearLayout implements Footer {
  private boolean showIcons = true;

  public DefaultFooterView(Context context) {
    super(context);
    setOrientation(HORIZONTAL);
    setGravity(Gravity.CENTER_VERTICAL);
  }

  /** Weight i goes to button i; buttons past the array keep theirs. */
  @Override
  public void setButtonWeights(float[] weights) {
    for (int i = 0; i < getChildCount() && i < weights.length; i++) {
      View child = getChildAt(i);
      LayoutParams params = (LayoutParams) child.getLayoutParams();
      params.width = 0;
      params.weight = weights[i];
      child.setLayoutParams(params);
    }
  }

  @Override
  public void setShowIcons(boolean showIcons) {
    if (this.showIcons == showIcons) {
      return;
    }
    this.showIcons = showIcons;
    for (int i = 0; i < getChildCount(); i++) {
      View child = getChildAt(i);
      if (child instanceof TextView) {
        applyIconVisibility((TextView) child);
      }
    }
  }

  // The icon is the button's left compound drawable; hiding it makes it invisible but keeps it.
  private void applyIconVisibility(TextView button) {
    Drawable icon = button.getCompoundDrawables()[0];
    if (icon != null) {
      icon.mutate().setAlpha(showIcons ? 0xFF : 0);
    }
  }
}
