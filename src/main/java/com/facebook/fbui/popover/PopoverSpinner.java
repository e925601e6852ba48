package com.facebook.fbui.popover;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Spinner;

/**
 * A spinner whose choices drop down as a popover under it.
 */
public class PopoverSpinner extends Spinner {

  public PopoverSpinner(Context context) {
    super(context, MODE_DROPDOWN);
  }

  public PopoverSpinner(Context context, AttributeSet attrs) {
    super(context, attrs, android.R.attr.spinnerStyle, MODE_DROPDOWN);
  }
}
