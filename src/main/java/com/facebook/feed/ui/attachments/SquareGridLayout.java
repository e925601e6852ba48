/*
 * Measures and places children on a cell grid under set margins. onMeasure sizes each visible
 * child to exactly its spans and sizes the view to the grid's full height, and onLayout puts each
 * child at its column and row offset. Cell width divides the inner width by the column count. Cell
 * height equals the cell width, unless squareGrid is on, in which case the inner width is divided
 * by the row count instead. Each setter stores its value and requests a new layout.
 */
package com.facebook.feed.ui.attachments;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Lays its children out on a grid of square cells: each child covers the cells its
 * {@link LayoutParams} name (column, row and how many of each it spans). The grid is as wide as
 * the view; its size in cells is set, or else taken from the children. With a square grid the
 * whole grid is as tall as it is wide.
 */
public class SquareGridLayout extends ViewGroup {
  /**
   * Zero or less means the count is taken from the children's params.
   */
  private int columns;
  private int rows;
  private boolean squareGrid;
  private int outsideMargin;
  private int insideColumnMargin;
  private int insideRowMargin;

  public SquareGridLayout(Context context) {
    super(context);
  }

  public SquareGridLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  /** Back to a grid sized by its children, without margins. */
  public void initLayout() {
    columns = 0;
    rows = 0;
    squareGrid = false;
    outsideMargin = 0;
    insideColumnMargin = 0;
    insideRowMargin = 0;
    requestLayout();
  }

  public void setGridDimensions(int columns, int rows, boolean squareGrid) {
    this.columns = columns;
    this.rows = rows;
    this.squareGrid = squareGrid;
    requestLayout();
  }

  public void setOutsideMargin(int outsideMargin) {
    this.outsideMargin = outsideMargin;
    requestLayout();
  }

  public void setInsideMargins(int columnMargin, int rowMargin) {
    this.insideColumnMargin = columnMargin;
    this.insideRowMargin = rowMargin;
    requestLayout();
  }

  /** The width of a child spanning this many columns, when the grid is this wide. */
  public int getSpanWidth(int gridWidth, int columnSpan) {
    // For example, a 300 px grid with no padding or outside margin, 3 columns and a 6 px column
    // margin has 96 px cells, so a span of 2 is 2*96+6 = 198.
    return columnSpan * cellWidth(gridWidth) + (columnSpan - 1) * insideColumnMargin;
  }

  public int getSpanHeight(int gridWidth, int rowSpan) {
    return rowSpan * cellHeight(gridWidth) + (rowSpan - 1) * insideRowMargin;
  }

  private int gridColumns() {
    if (columns > 0) {
      return columns;
    }
    // Starting at 1 keeps an empty grid at one column, so cellWidth never divides by zero; GONE
    // children still count here.
    int max = 1;
    for (int i = 0; i < getChildCount(); i++) {
      LayoutParams params = (LayoutParams) getChildAt(i).getLayoutParams();
      max = Math.max(max, params.column + params.columnSpan);
    }
    return max;
  }

  private int gridRows() {
    if (rows > 0) {
      return rows;
    }
    int max = 1;
    for (int i = 0; i < getChildCount(); i++) {
      LayoutParams params = (LayoutParams) getChildAt(i).getLayoutParams();
      max = Math.max(max, params.row + params.rowSpan);
    }
    return max;
  }

  private int cellWidth(int gridWidth) {
    int cols = gridColumns();
    int inner = gridWidth - getPaddingLeft() - getPaddingRight() - 2 * outsideMargin
        - (cols - 1) * insideColumnMargin;
    // Integer division leaves the leftover pixels unused at the right edge, and margins wider than
    // the view clamp the cell to 0 instead of going negative.
    return Math.max(0, inner / cols);
  }

  private int cellHeight(int gridWidth) {
    if (!squareGrid) {
      // Without squareGrid each cell is as tall as it is wide.
      return cellWidth(gridWidth);
    }
    int gridRows = gridRows();
    int inner = gridWidth - getPaddingLeft() - getPaddingRight() - 2 * outsideMargin
        - (gridRows - 1) * insideRowMargin;
    return Math.max(0, inner / gridRows);
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    int width = MeasureSpec.getSize(widthMeasureSpec);
    for (int i = 0; i < getChildCount(); i++) {
      View child = getChildAt(i);
      if (child.getVisibility() == GONE) {
        continue;
      }
      LayoutParams params = (LayoutParams) child.getLayoutParams();
      child.measure(
          MeasureSpec.makeMeasureSpec(getSpanWidth(width, params.columnSpan), MeasureSpec.EXACTLY),
          MeasureSpec.makeMeasureSpec(getSpanHeight(width, params.rowSpan), MeasureSpec.EXACTLY));
    }
    // Spans all rows, not just the used ones, so a set row count larger than the children need
    // leaves empty space below.
    int height = getPaddingTop() + getPaddingBottom() + 2 * outsideMargin
        + getSpanHeight(width, gridRows());
    // resolveSize lets an EXACTLY or AT_MOST spec from the parent override or cap this height.
    setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
  }

  @Override
  protected void onLayout(boolean changed, int l, int t, int r, int b) {
    int width = r - l;
    int cellWidth = cellWidth(width);
    int cellHeight = cellHeight(width);
    for (int i = 0; i < getChildCount(); i++) {
      View child = getChildAt(i);
      if (child.getVisibility() == GONE) {
        continue;
      }
      LayoutParams params = (LayoutParams) child.getLayoutParams();
      // Each column step adds one cell and one column margin; with 96 px cells and 6 px margins,
      // column 2 starts 204 px past the padding and outside margin.
      int left = getPaddingLeft() + outsideMargin
          + params.column * (cellWidth + insideColumnMargin);
      int top = getPaddingTop() + outsideMargin + params.row * (cellHeight + insideRowMargin);
      // Children keep the size they were measured at.
      child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
    }
  }

  @Override
  protected boolean checkLayoutParams(ViewGroup.LayoutParams params) {
    return params instanceof LayoutParams;
  }

  @Override
  protected LayoutParams generateDefaultLayoutParams() {
    // The default is the top-left cell with a one-by-one span.
    return new LayoutParams(0, 0, 1, 1);
  }

  @Override
  protected LayoutParams generateLayoutParams(ViewGroup.LayoutParams params) {
    // Params of another type are dropped, so such a child lands in the top-left cell.
    return params instanceof LayoutParams
        ? new LayoutParams((LayoutParams) params)
        : generateDefaultLayoutParams();
  }

  /** The cells a child covers. */
  public static class LayoutParams extends ViewGroup.LayoutParams {
    public final int column;
    public final int row;
    public final int columnSpan;
    public final int rowSpan;

    public LayoutParams(int column, int row, int columnSpan, int rowSpan) {
      super(WRAP_CONTENT, WRAP_CONTENT);
      this.column = column;
      this.row = row;
      // Spans below 1 become 1, so every child covers at least one cell.
      this.columnSpan = Math.max(1, columnSpan);
      this.rowSpan = Math.max(1, rowSpan);
    }

    LayoutParams(LayoutParams other) {
      this(other.column, other.row, other.columnSpan, other.rowSpan);
    }

    @Override
    public boolean equals(Object other) {
      if (!(other instanceof LayoutParams)) {
        return false;
      }
      LayoutParams params = (LayoutParams) other;
      return column == params.column && row == params.row
          && columnSpan == params.columnSpan && rowSpan == params.rowSpan;
    }

    @Override
    public int hashCode() {
      // Combines the same four fields that equals compares, so equal params hash alike.
      return ((column * 31 + row) * 31 + columnSpan) * 31 + rowSpan;
    }
  }
}
