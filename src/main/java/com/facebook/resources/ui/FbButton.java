package com.facebook.resources.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * The app's Button, the base that the app's text views build on.
 */
public class FbButton extends Button {

  public FbButton(Context context) {
    super(context);
  }

  public FbButton(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public FbButton(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }
}
