/*
 * Arranges the visible children in rows like text: each child goes on the current row until its
 * width plus the horizontal spacing would pass the available width, then a new row starts below,
 * separated by the vertical spacing. onMeasure and onLayout run the same row-breaking walk over
 * the children, so the rows counted when measuring match the positions given when laying out.
 * Children marked GONE take no space in either walk, and each child keeps its own measured size.
 */
package com.facebook.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Lays its children out in rows, left to right, starting a new row when the next child does not
 * fit; children keep their measured sizes. Spacing goes between children and between rows.
 */
public class FlowLayout extends ViewGroup {

  private int horizontalSpacing;
  private int verticalSpacing;

  public FlowLayout(Context context) {
    super(context);
  }

  public FlowLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public FlowLayout(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }

  public void setHorizontalSpacing(int horizontalSpacing) {
    this.horizontalSpacing = horizontalSpacing;
    requestLayout();
  }

  public void setVerticalSpacing(int verticalSpacing) {
    this.verticalSpacing = verticalSpacing;
    requestLayout();
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    int widthMode = MeasureSpec.getMode(widthMeasureSpec);
    // With no width limit from the parent, the limit becomes Integer.MAX_VALUE, so every child
    // stays on one row.
    int maxWidth = widthMode == MeasureSpec.UNSPECIFIED
        ? Integer.MAX_VALUE
        : MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
    int rowWidth = 0;
    int rowHeight = 0;
    int usedWidth = 0;
    int usedHeight = 0;
    for (int i = 0; i < getChildCount(); i++) {
      View child = getChildAt(i);
      if (child.getVisibility() == GONE) {
        continue;
      }
      measureChild(child, widthMeasureSpec, heightMeasureSpec);
      int childWidth = child.getMeasuredWidth();
      int childHeight = child.getMeasuredHeight();
      // The rowWidth > 0 test puts a child wider than the limit alone on an empty row instead of
      // starting endless new rows. For example, with a limit of 100, spacing 10 and widths 40, 40,
      // 30, the row grows to 40, then 90; 90 + 10 + 30 = 130 is over 100, so the 30 starts the
      // second row.
      if (rowWidth > 0 && rowWidth + horizontalSpacing + childWidth > maxWidth) {
        usedWidth = Math.max(usedWidth, rowWidth);
        usedHeight += rowHeight + verticalSpacing;
        rowWidth = 0;
        rowHeight = 0;
      }
      // Spacing is added only between children, never before the first child of a row.
      rowWidth += (rowWidth > 0 ? horizontalSpacing : 0) + childWidth;
      rowHeight = Math.max(rowHeight, childHeight);
    }
    // The last row is never closed inside the loop, so its width and height are counted here.
    usedWidth = Math.max(usedWidth, rowWidth);
    usedHeight += rowHeight;
    int width = resolveSize(usedWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
    int height = resolveSize(usedHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
    setMeasuredDimension(width, height);
  }

  @Override
  protected void onLayout(boolean changed, int l, int t, int r, int b) {
    int maxRight = r - l - getPaddingRight();
    int x = getPaddingLeft();
    int y = getPaddingTop();
    int rowHeight = 0;
    for (int i = 0; i < getChildCount(); i++) {
      View child = getChildAt(i);
      if (child.getVisibility() == GONE) {
        continue;
      }
      int childWidth = child.getMeasuredWidth();
      int childHeight = child.getMeasuredHeight();
      // This matches the measure test: x already holds the row's width plus one spacing, so the
      // two walks break rows at the same children.
      if (x > getPaddingLeft() && x + childWidth > maxRight) {
        x = getPaddingLeft();
        y += rowHeight + verticalSpacing;
        rowHeight = 0;
      }
      child.layout(x, y, x + childWidth, y + childHeight);
      // The spacing is added after every child, but the next test looks only at the next child's
      // right edge, so spacing at the end of a row never forces a break.
      x += childWidth + horizontalSpacing;
      rowHeight = Math.max(rowHeight, childHeight);
    }
  }
}
