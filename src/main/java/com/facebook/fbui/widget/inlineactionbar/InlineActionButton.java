package com.facebook.fbui.widget.inlineactionbar;

import android.content.Context;
import android.util.AttributeSet;

import com.facebook.resources.ui.FbTextView;

/**
 * One button of an {@link InlineActionBar}: the title and icon of a menu item of the bar.
 */
public class InlineActionButton extends FbTextView {

  public InlineActionButton(Context context) {
    this(context, null);
  }

  public InlineActionButton(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public InlineActionButton(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }
}
