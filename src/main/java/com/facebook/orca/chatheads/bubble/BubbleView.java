package com.facebook.orca.chatheads.bubble;

import android.content.Context;
import android.util.AttributeSet;

import com.facebook.widget.CustomFrameLayout;

/**
 * The bubble that opens under the chat heads and shows the content of the selected one.
 */
public class BubbleView extends CustomFrameLayout {

  public BubbleView(Context context) {
    super(context);
  }

  public BubbleView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
