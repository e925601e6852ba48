package com.facebook.feedplugins.graphqlstory.footer.ui;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;

import com.facebook.R;

/**
 * The bling bar of a story (its like, comment and share counts) at one fixed height, so rows
 * with and without counts line up, as the pages of a substory pager must.
 */
public class ConstantHeightBlingBarView extends LinearLayout {
  private final int barHeight;

  public ConstantHeightBlingBarView(Context context) {
    super(context);
    setOrientation(HORIZONTAL);
    setGravity(Gravity.CENTER_VERTICAL);
    barHeight = getResources().getDimensionPixelSize(R.dimen.feed_bling_bar_height);
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(barHeight, MeasureSpec.EXACTLY));
  }
}
