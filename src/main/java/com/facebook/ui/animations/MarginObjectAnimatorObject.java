package com.facebook.ui.animations;

import android.view.View;
import android.view.ViewGroup;

/**
 * Exposes a view's top margin as a "topMargin" property, so an ObjectAnimator can move the view
 * by animating its margin.
 */
public class MarginObjectAnimatorObject {
  private final View view;

  public MarginObjectAnimatorObject(View view) {
    this.view = view;
  }

  public int getTopMargin() {
    return ((ViewGroup.MarginLayoutParams) view.getLayoutParams()).topMargin;
  }

  public void setTopMargin(int topMargin) {
    ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
    params.topMargin = topMargin;
    view.setLayoutParams(params);
  }
}
