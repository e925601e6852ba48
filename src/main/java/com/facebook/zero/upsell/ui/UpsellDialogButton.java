package com.facebook.zero.upsell.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

import com.facebook.R;

/**
 * The button of an upsell dialog. While the purchase it started runs, it shows that it is busy.
 */
public class UpsellDialogButton extends Button {

  public UpsellDialogButton(Context context) {
    super(context);
  }

  public UpsellDialogButton(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public UpsellDialogButton(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }

  /** Shows that the button's action is running; the caller disables the button. */
  public void showProgress() {
    setText(R.string.upsell_button_progress);
  }
}
