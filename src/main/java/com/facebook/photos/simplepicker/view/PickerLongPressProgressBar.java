package com.facebook.photos.simplepicker.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * The bar that the simple picker fills while an item of its grid is held down.
 */
public class PickerLongPressProgressBar extends ProgressBar {
  public PickerLongPressProgressBar(Context context) {
    super(context);
  }

  public PickerLongPressProgressBar(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
