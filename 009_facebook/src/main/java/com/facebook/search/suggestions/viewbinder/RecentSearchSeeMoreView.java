/*
 * An ImageView that draws a horizontal divider line along its top and bottom edges over the image,
 * each line inset from both sides by a padding read from resources.
 */
package com.facebook.search.suggestions.viewbinder;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.facebook.R;

public class RecentSearchSeeMoreView extends ImageView {

  private Paint paint;
  private int padding;

  public RecentSearchSeeMoreView(Context context) {
    super(context);
    init();
  }

  public RecentSearchSeeMoreView(Context context, AttributeSet attrs) {
    super(context, attrs);
    init();
  }

  public RecentSearchSeeMoreView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    init();
  }

  private void init() {
    // The color, stroke width and inset are read once here, not on every draw.
    paint = new Paint();
    paint.setColor(getResources().getColor(R.color.fbui_bluegrey_5));
    paint.setStrokeWidth(getResources()
        .getDimensionPixelSize(R.dimen.caspian_suggestion_group_divider_thickness));
    padding = getResources().getDimensionPixelSize(
        R.dimen.graph_search_suggestions_typeahead_padding_left_right);
  }

  @Override
  public void onDraw(Canvas canvas) {
    super.onDraw(canvas);

    // Drawn after super.onDraw, so the lines sit on top of the image.
    canvas.drawLine(padding, 0, getWidth() - padding, 0, paint);
    canvas.drawLine(padding, getHeight(), getWidth() - padding, getHeight(), paint);
  }
}
