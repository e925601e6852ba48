package com.facebook.widget;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

/**
 * Readies a recycled view to be added to a new parent: takes it out of the parent it may still
 * be in and drops what it kept from its last showing (a running animation, a pressed state).
 */
public class FbCustomViewDetachHelper {

  private FbCustomViewDetachHelper() {
  }

  public static void prepareForAttach(View view) {
    ViewParent parent = view.getParent();
    if (parent instanceof ViewGroup) {
      ((ViewGroup) parent).removeView(view);
    }
    view.clearAnimation();
    view.setPressed(false);
  }
}
