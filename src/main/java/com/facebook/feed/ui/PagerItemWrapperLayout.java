package com.facebook.feed.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.facebook.widget.CustomLinearLayout;

/**
 * The layout of one page of a feed unit's item pager: a vertical layout that its subclass fills
 * with the item's own content view.
 */
public class PagerItemWrapperLayout extends CustomLinearLayout {
  public PagerItemWrapperLayout(Context context) {
    this(context, null);
  }

  public PagerItemWrapperLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
    setOrientation(LinearLayout.VERTICAL);
  }
}
