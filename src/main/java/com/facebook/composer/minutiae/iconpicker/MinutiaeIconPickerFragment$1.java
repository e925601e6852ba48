package com.facebook.composer.minutiae.iconpicker;

import android.view.ViewTreeObserver;

/**
 * Lines the header up with the grid's icons each time the grid has been laid out.
 */
class MinutiaeIconPickerFragment$1 implements ViewTreeObserver.OnGlobalLayoutListener {
  final MinutiaeIconPickerFragment fragment;

  MinutiaeIconPickerFragment$1(MinutiaeIconPickerFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onGlobalLayout() {
    fragment.updateHeaderMargin();
  }
}
