package com.facebook.fbui.widget.text;

import android.content.Context;
import android.util.AttributeSet;

import com.facebook.resources.ui.FbTextView;

/**
 * A text with an image at its start, as on the buttons of the publisher bar.
 */
public class ImageWithTextView extends FbTextView {

  public ImageWithTextView(Context context) {
    super(context);
  }

  public ImageWithTextView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public ImageWithTextView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }

  /** The image shown before the text; 0 for none. */
  public void setImageResource(int resId) {
    setCompoundDrawablesWithIntrinsicBounds(resId, 0, 0, 0);
  }
}
