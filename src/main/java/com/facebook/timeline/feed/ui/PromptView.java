package com.facebook.timeline.feed.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/**
 * A timeline row that is one tappable line of centred text, such as "See all posts from 2012".
 */
public class PromptView extends TextView {

  public PromptView(Context context) {
    this(context, null);
  }

  public PromptView(Context context, AttributeSet attrs) {
    super(context, attrs);
    setGravity(Gravity.CENTER);
    int padding = Math.round(12 * getResources().getDisplayMetrics().density);
    setPadding(padding, padding, padding, padding);
  }
}
