/*
 * Draws dividers over a linear layout's children after they draw, placed from the children's
 * current bounds rather than from space reserved in layout, so a divider covers the first pixels
 * of a child (or the last ones, for the end divider). A divider sits at the start edge of each
 * shown child after the first, plus before the first and after the last when the matching bits are
 * set; GONE children are skipped. The plain setters forward to the segmented ones, and each only
 * invalidates, because dividers don't change any size.
 */
package com.facebook.fbui.widget.layout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.facebook.widget.CustomLinearLayout;

import javax.annotation.Nullable;

/**
 * A linear layout that draws a divider between its shown children (and, if asked, before the
 * first and after the last), inset at both ends by the divider padding.
 */
public class SegmentedLinearLayout extends CustomLinearLayout {

  @Nullable private Drawable segmentedDivider;
  /**
   * Thickness in pixels; zero or less, or no drawable, draws nothing at all.
   */
  private int dividerThickness = 1;
  private int dividerPaddingStart;
  private int dividerPaddingEnd;
  /**
   * A bit mask; the default draws dividers only between children.
   */
  private int showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE;

  public SegmentedLinearLayout(Context context) {
    this(context, null);
  }

  public SegmentedLinearLayout(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public SegmentedLinearLayout(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    setWillNotDraw(false);
  }

  public void setSegmentedDivider(@Nullable Drawable divider) {
    this.segmentedDivider = divider;
    invalidate();
  }

  public void setDivider(@Nullable Drawable divider) {
    setSegmentedDivider(divider);
  }

  public void setSegmentedDividerThickness(int thickness) {
    this.dividerThickness = thickness;
    invalidate();
  }

  public void setDividerThickness(int thickness) {
    setSegmentedDividerThickness(thickness);
  }

  /**
   * The inset of each divider from the layout's edges, at its start and its end.
   */
  public void setSegmentedDividerPadding(int paddingStart, int paddingEnd) {
    this.dividerPaddingStart = paddingStart;
    this.dividerPaddingEnd = paddingEnd;
    invalidate();
  }

  public void setSegmentedDividerPadding(int padding) {
    setSegmentedDividerPadding(padding, padding);
  }

  public void setDividerPadding(int paddingStart, int paddingEnd) {
    setSegmentedDividerPadding(paddingStart, paddingEnd);
  }

  /**
   * Which dividers show: a combination of {@link LinearLayout#SHOW_DIVIDER_BEGINNING},
   * {@link LinearLayout#SHOW_DIVIDER_MIDDLE} and {@link LinearLayout#SHOW_DIVIDER_END}.
   */
  public void setShowSegmentedDividers(int showDividers) {
    this.showDividers = showDividers;
    invalidate();
  }

  public void setShowDividersInPosition(int showDividers) {
    setShowSegmentedDividers(showDividers);
  }

  @Override
  protected void dispatchDraw(Canvas canvas) {
    super.dispatchDraw(canvas);
    if (segmentedDivider == null || dividerThickness <= 0) {
      return;
    }
    View previous = null;
    for (int i = 0; i < getChildCount(); i++) {
      View child = getChildAt(i);
      if (child.getVisibility() == View.GONE) {
        continue;
      }
      // A null previous marks the first shown child, which can take the beginning divider but
      // never a middle one.
      if (previous == null) {
        if ((showDividers & LinearLayout.SHOW_DIVIDER_BEGINNING) != 0) {
          drawDividerBefore(canvas, child);
        }
      } else if ((showDividers & LinearLayout.SHOW_DIVIDER_MIDDLE) != 0) {
        drawDividerBefore(canvas, child);
      }
      previous = child;
    }
    // previous now holds the last shown child; with none shown there is no end divider.
    if (previous != null && (showDividers & LinearLayout.SHOW_DIVIDER_END) != 0) {
      drawDividerAfter(canvas, previous);
    }
  }

  private void drawDividerBefore(Canvas canvas, View child) {
    // Vertical stacks need horizontal lines across the width; horizontal rows need vertical lines
    // across the height.
    if (getOrientation() == VERTICAL) {
      drawHorizontalDivider(canvas, child.getTop());
    } else {
      drawVerticalDivider(canvas, child.getLeft());
    }
  }

  private void drawDividerAfter(Canvas canvas, View child) {
    if (getOrientation() == VERTICAL) {
      // Pulled back by the thickness so the end divider stays inside the last child's bottom or
      // right edge.
      drawHorizontalDivider(canvas, child.getBottom() - dividerThickness);
    } else {
      drawVerticalDivider(canvas, child.getRight() - dividerThickness);
    }
  }

  private void drawHorizontalDivider(Canvas canvas, int top) {
    // Spans the width inside the padding and the divider insets: width 300, side padding 10,
    // divider padding 16 and 8, thickness 1 and a child top of 50 give bounds (26, 50, 282, 51).
    segmentedDivider.setBounds(
        getPaddingLeft() + dividerPaddingStart,
        top,
        getWidth() - getPaddingRight() - dividerPaddingEnd,
        top + dividerThickness);
    segmentedDivider.draw(canvas);
  }

  private void drawVerticalDivider(Canvas canvas, int left) {
    segmentedDivider.setBounds(
        left,
        getPaddingTop() + dividerPaddingStart,
        left + dividerThickness,
        getHeight() - getPaddingBottom() - dividerPaddingEnd);
    segmentedDivider.draw(canvas);
  }
}
