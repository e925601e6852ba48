/*
 * Draws a grid of round dots into one reusable bitmap, grey for empty and blue for filled, so a
 * widget can show a level meter built column by column. The constructor sizes the grid from
 * dimension resources and allocates the bitmap once. reset must run before addColumn because it
 * creates the canvas, clears the bitmap to white and redraws every dot grey. Each addColumn then
 * fills the next column from left to right, and getBitmap returns the same bitmap object every
 * time.
 */
package com.facebook.composer.minutiae.widget;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.facebook.R;
import com.facebook.common.android.ResourcesMethodAutoProvider;
import com.facebook.inject.InjectorLike;

import java.lang.reflect.Array;

import javax.inject.Inject;

public class RidgeWidgetBackgroundMaker {
  private final int height;
  private final int width;
  private final int dotWidth;
  private final int dotGap;
  private final int gridMargin;
  private final Paint greyDotPaint;
  private final Paint blueDotPaint;
  private Bitmap bitmap;
  private Canvas canvas;
  private int columnCount;
  private int rowCount;
  private int currentColumn;
  private boolean[][] filledDots;

  private static RidgeWidgetBackgroundMaker createInstance(InjectorLike injector) {
    return new RidgeWidgetBackgroundMaker(ResourcesMethodAutoProvider.getInstance(injector));
  }

  @Inject
  public RidgeWidgetBackgroundMaker(Resources resources) {
    this.height = resources.getDimensionPixelSize(R.dimen.ridge_widget_height);
    // The icon column's width is subtracted, so the grid only covers the area beside the icon.
    this.width = (resources.getDimensionPixelSize(R.dimen.ridge_widget_width) - resources.getDimensionPixelSize(R.dimen.ridge_widget_icon_column_width));
    this.dotWidth = resources.getDimensionPixelSize(R.dimen.ridge_widget_dot_width);
    this.dotGap = resources.getDimensionPixelSize(R.dimen.ridge_widget_dot_gap);
    this.gridMargin = resources.getDimensionPixelSize(R.dimen.ridge_widget_dot_grid_margin);
    this.columnCount = 1;
    // Fits one dot, then as many dot-plus-gap steps as remain after both margins. Example: width
    // 300, margin 10, dot 8 and gap 4 give 1 + (300-20-8)/12 = 1 + 22 = 23 columns, and the last
    // dot's right edge lands at 282, inside the 290 limit.
    this.columnCount += (this.width - 2 * this.gridMargin - this.dotWidth) / (this.dotWidth + this.dotGap);
    this.rowCount = 1;
    this.rowCount += (this.height - 2 * this.gridMargin - this.dotWidth) / (this.dotWidth + this.dotGap);
    this.filledDots = ((boolean[][]) Array.newInstance(Boolean.TYPE, new int[] { this.rowCount, this.columnCount }));
    this.greyDotPaint = new Paint();
    this.greyDotPaint.setColor(resources.getColor(R.color.ridge_widget_grey_dot));
    this.greyDotPaint.setAntiAlias(true);
    this.blueDotPaint = new Paint();
    this.blueDotPaint.setColor(resources.getColor(R.color.ridge_widget_blue_dot));
    this.blueDotPaint.setAntiAlias(true);
    this.bitmap = Bitmap.createBitmap(this.width, this.height, Bitmap.Config.ARGB_8888);
  }

  public RidgeWidgetBackgroundMaker reset() {
    // A fresh canvas over the same bitmap means earlier drawing is overwritten rather than kept,
    // and the fill flags are cleared as well.
    this.canvas = new Canvas(this.bitmap);
    this.filledDots = ((boolean[][]) Array.newInstance(Boolean.TYPE, new int[] { this.rowCount, this.columnCount }));
    this.canvas.drawColor(-1);
    this.currentColumn = 0;
    drawGrid();
    return this;
  }

  private void drawGrid() {
    this.canvas.drawColor(-1);
    for (int row = 0; row < this.rowCount; row++) {
      for (int column = 0; column < this.columnCount; column++) {
        // Each dot centre sits half a dot width in from the top-left corner of its cell.
        int y = this.gridMargin + row * (this.dotWidth + this.dotGap) + this.dotWidth / 2;
        int x = this.gridMargin + column * (this.dotWidth + this.dotGap) + this.dotWidth / 2;
        this.canvas.drawCircle(x, y, this.dotWidth / 2, filledDots[row][column] ? this.blueDotPaint : this.greyDotPaint);
      }
    }
  }

  public int getColumnCount() {
    return this.columnCount;
  }

  // Fills the next column from the bottom up, as many dots as the given fraction of the rows.
  public void addColumn(double fraction) {
    // Calls made after the last column has been filled do nothing.
    if (this.currentColumn < this.columnCount) {
      // Truncation sets how many dots fill. With 5 rows and fraction 0.5, topIndex is 2, so rows
      // 4, 3 and 2 turn blue. A fraction of 0 still fills the bottom dot.
      int topIndex = (int) ((this.rowCount - 1) * fraction);
      for (int i = 0; i <= topIndex; i++) {
        int row = this.rowCount - i - 1;
        int column = this.currentColumn;
        filledDots[row][column] = true;
        int y = this.gridMargin + row * (this.dotWidth + this.dotGap) + this.dotWidth / 2;
        int x = this.gridMargin + column * (this.dotWidth + this.dotGap) + this.dotWidth / 2;
        this.canvas.drawCircle(x, y, this.dotWidth / 2, this.blueDotPaint);
      }
      this.currentColumn += 1;
    }
  }

  public Bitmap getBitmap() {
    return this.bitmap;
  }

  public static RidgeWidgetBackgroundMaker getInstance(InjectorLike injector) {
    return createInstance(injector);
  }
}
