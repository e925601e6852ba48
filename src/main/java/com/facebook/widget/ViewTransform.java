/*
 * Wraps one view and sets its visibility and its translations only when the new value differs from
 * the current one. Translations are read and set through ViewHelper.
 */
package com.facebook.widget;

import android.view.View;

import com.nineoldandroids.view.ViewHelper;

/**
 * Moves and shows or hides one view, touching it only when a value changes.
 */
public class ViewTransform {
  private final View view;

  public ViewTransform(View view) {
    this.view = view;
  }

  public View getView() {
    return view;
  }

  public void setVisibility(int visibility) {
    if (view.getVisibility() != visibility) {
      view.setVisibility(visibility);
    }
  }

  public void setTranslationX(float translationX) {
    // The comparison is an exact float compare, so any difference, however small, sets the value.
    if (ViewHelper.getTranslationX(view) != translationX) {
      ViewHelper.setTranslationX(view, translationX);
    }
  }

  public void setTranslationY(float translationY) {
    if (ViewHelper.getTranslationY(view) != translationY) {
      ViewHelper.setTranslationY(view, translationY);
    }
  }
}
