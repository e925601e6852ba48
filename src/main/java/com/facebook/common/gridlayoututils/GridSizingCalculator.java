package com.facebook.common.gridlayoututils;

/**
 * Sizes a grid of equal cells to the space it gets.
 */
public class GridSizingCalculator {
  private GridSizingCalculator() {
  }

  /**
   * The size of a grid's cells, the number of columns and the padding around the grid, in
   * pixels.
   */
  public static class Sizes {
    private final int mNumColumns;
    private final int mItemWidth;
    private final int mItemHeight;
    private final int mPaddingLeft;
    private final int mPaddingTop;
    private final int mPaddingRight;
    private final int mPaddingBottom;

    public Sizes(
        int numColumns,
        int itemWidth,
        int itemHeight,
        int paddingLeft,
        int paddingTop,
        int paddingRight,
        int paddingBottom) {
      this.mNumColumns = numColumns;
      this.mItemWidth = itemWidth;
      this.mItemHeight = itemHeight;
      this.mPaddingLeft = paddingLeft;
      this.mPaddingTop = paddingTop;
      this.mPaddingRight = paddingRight;
      this.mPaddingBottom = paddingBottom;
    }

    public int getNumColumns() {
      return mNumColumns;
    }

    public int getItemWidth() {
      return mItemWidth;
    }

    public int getItemHeight() {
      return mItemHeight;
    }

    public int getPaddingLeft() {
      return mPaddingLeft;
    }

    public int getPaddingTop() {
      return mPaddingTop;
    }

    public int getPaddingRight() {
      return mPaddingRight;
    }

    public int getPaddingBottom() {
      return mPaddingBottom;
    }
  }
}
