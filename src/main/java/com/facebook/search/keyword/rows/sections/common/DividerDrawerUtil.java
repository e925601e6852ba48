package com.facebook.search.keyword.rows.sections.common;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import com.facebook.R;

/**
 * Draws the thin line that separates the rows of a search module, along the bottom of a view.
 */
public class DividerDrawerUtil {
  private final Paint paint = new Paint();
  private final int thickness;

  public DividerDrawerUtil(Resources resources) {
    paint.setColor(resources.getColor(R.color.graph_search_list_divider_color));
    thickness = Math.max(1, resources.getDimensionPixelSize(R.dimen.graph_search_list_view_photo_divider));
  }

  /**
   * Draws the divider over the last rows of pixels of {@code view}, inset by {@code sidePadding}
   * on the left and the right.
   */
  public void drawDivider(Canvas canvas, View view, int sidePadding) {
    int bottom = view.getHeight();
    canvas.drawRect(sidePadding, bottom - thickness, view.getWidth() - sidePadding, bottom, paint);
  }
}
