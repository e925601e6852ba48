package com.facebook.uicontrib.fab;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A fab with a text label to its left, laid out in one row.
 */
public class FabWithLabelView extends LinearLayout {
  private final TextView fabLabel;
  private final FabView fabView;

  public FabWithLabelView(Context context) {
    this(context, null);
  }

  public FabWithLabelView(Context context, AttributeSet attrs) {
    super(context, attrs);
    setOrientation(HORIZONTAL);
    setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
    fabLabel = new TextView(context);
    fabView = new FabView(context);
    addView(fabLabel, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    int size = fabView.getSizePx();
    LayoutParams fabParams = new LayoutParams(size, size);
    fabParams.leftMargin = Math.round(8 * getResources().getDisplayMetrics().density);
    addView(fabView, fabParams);
  }

  public final FabView getFabView() {
    return fabView;
  }

  public final TextView getFabLabel() {
    return fabLabel;
  }

  /**
   * Applies the fab's size after it was changed and lays the row out again.
   */
  public final void refresh() {
    fabView.setSize(fabView.getSize());
    requestLayout();
    invalidate();
  }
}
