/*
 * Draws one rounded navigation tile: the children are drawn first, then a separator line above a
 * bottom text band and a rounded outline on top of them. init sets up a pressed-state darkening
 * foreground with the same corner radius, plus a stroke paint in the same colour. onLayout keeps
 * the outline rectangle matched to the tile's current size, and dispatchDraw relies on that
 * rectangle.
 */
package com.facebook.timeline.navtiles;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;

import com.facebook.R;
import com.facebook.drawee.drawable.RoundedColorDrawable;
import com.facebook.widget.CustomFrameLayout;

public class PlutoniumNavtileItem extends CustomFrameLayout {

  private RectF bounds;
  private Paint paint;

  private int textHeight;
  /**
   * Shared by the pressed foreground and the outline, so both follow the same rounded corners.
   */
  private int cornerRadius;

  public PlutoniumNavtileItem(Context context) {
    super(context);
    init();
  }

  public PlutoniumNavtileItem(Context context, AttributeSet attrs) {
    super(context, attrs);
    init();
  }

  public PlutoniumNavtileItem(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    init();
  }

  private void init() {
    cornerRadius = getResources().getDimensionPixelSize(R.dimen.plutonium_timeline_navtiles_corner_radius);

    // Set up a foreground selector that will darken the image on press (and set the rounded bounds
    // for the foreground).
    StateListDrawable selector = new StateListDrawable();
    // Only the pressed state has a drawable, so in every other state the foreground shows nothing.
    selector.addState(
        new int[] {android.R.attr.state_pressed},
        new RoundedColorDrawable(cornerRadius,  getResources().getColor(R.color.timeline_darken_pressed_state)));
    setForeground(selector);

    textHeight = getResources().getDimensionPixelSize(R.dimen.plutonium_timeline_navitem_text_height);
    // Stroke width stays at 0, which Android draws as a one-pixel hairline.
    paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    paint.setStyle(Paint.Style.STROKE);
    paint.setColor(getResources().getColor(R.color.timeline_darken_pressed_state));
  }

  @Override
  protected void onLayout(boolean changed, int l, int t, int r, int b) {
    super.onLayout(changed, l, t, r, b);
    // The rectangle is rebuilt only when the layout changed, and it takes the newly laid-out width
    // and height.
    if (changed) {
      bounds = new RectF(0, 0, getWidth(), getHeight());
    }
  }

  @Override
  protected void dispatchDraw(Canvas canvas) {
    super.dispatchDraw(canvas);
    // Separator line above the text area, then the rounded border around the whole tile.
    canvas.drawLine(0, getHeight() - textHeight + 1, getWidth(), getHeight() - textHeight + 1, paint);
    canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, paint);
  }
}
