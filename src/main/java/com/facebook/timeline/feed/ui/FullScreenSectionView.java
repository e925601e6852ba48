package com.facebook.timeline.feed.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

/**
 * A section label of the timeline's navigation (a year) shown as a heading across the list.
 */
public class FullScreenSectionView extends TextView {
  public FullScreenSectionView(Context context) {
    this(context, null);
  }

  public FullScreenSectionView(Context context, AttributeSet attrs) {
    super(context, attrs);
    setGravity(Gravity.CENTER);
    setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
  }

  public void setLabel(CharSequence label) {
    setText(label);
  }
}
