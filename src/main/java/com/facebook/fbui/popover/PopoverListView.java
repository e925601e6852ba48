package com.facebook.fbui.popover;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * The list of a popover; it is at most a given number of rows tall.
 */
public class PopoverListView extends ListView {

  private float maxRows;

  public PopoverListView(Context context) {
    this(context, null);
  }

  public PopoverListView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  /**
   * Limits the height to this many rows (a fraction shows part of the next row); 0 means no limit.
   */
  public void setMaxRows(float maxRows) {
    this.maxRows = maxRows;
    requestLayout();
  }

  public float getMaxRows() {
    return maxRows;
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    ListAdapter adapter = getAdapter();
    if (maxRows <= 0 || adapter == null || adapter.getCount() == 0) {
      return;
    }
    View row = adapter.getView(0, null, this);
    row.measure(
        MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.AT_MOST),
        MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
    int maxHeight = (int) (row.getMeasuredHeight() * maxRows)
        + getPaddingTop() + getPaddingBottom();
    if (getMeasuredHeight() > maxHeight) {
      setMeasuredDimension(getMeasuredWidth(), maxHeight);
    }
  }
}
