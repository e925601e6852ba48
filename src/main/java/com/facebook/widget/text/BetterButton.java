/*
 * A button with no behaviour of its own: each constructor passes its arguments unchanged to the
 * matching FbButton constructor.
 */
package com.facebook.widget.text;

import android.content.Context;
import android.util.AttributeSet;

import com.facebook.resources.ui.FbButton;

/**
 * The button of the app's newer screens.
 */
public class BetterButton extends FbButton {

  public BetterButton(Context context) {
    super(context);
  }

  public BetterButton(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public BetterButton(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }
}
