package com.facebook.timeline.feed.ui;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The full-screen section heading while its section loads: the label, dimmed until the stories
 * come.
 */
public class FullScreenSectionShimmeringView extends FullScreenSectionView {
  public FullScreenSectionShimmeringView(Context context) {
    this(context, null);
  }

  public FullScreenSectionShimmeringView(Context context, AttributeSet attrs) {
    super(context, attrs);
    setAlpha(0.5f);
  }
}
