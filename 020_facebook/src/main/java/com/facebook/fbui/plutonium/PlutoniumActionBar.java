/*
 * An InlineActionBar that uses the plutonium button style and theme and paints a divider line in
 * the profile_frame colour along its bottom row after the normal drawing. Each constructor runs
 * initialize, which creates the paint used by draw.
 */
package com.facebook.fbui.plutonium;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.facebook.R;
import com.facebook.fbui.widget.inlineactionbar.InlineActionBar;

/**
 * Action bar with a bottom divider.
 */
public class PlutoniumActionBar extends InlineActionBar {

  private Paint paint;

  public PlutoniumActionBar(Context context) {
    super(context);
    initialize();
  }

  public PlutoniumActionBar(Context context, AttributeSet attrs) {
    super(context, attrs);
    initialize();
  }

  public PlutoniumActionBar(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    initialize();
  }

  private void initialize() {
    // ViewGroups skip draw() by default, so without this the divider would never be painted.
    setWillNotDraw(false); // So that draw() is called for the divider.
    setButtonBackgroundResources(R.style.plutonium_action_bar_button);
    paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    paint.setColor(getResources().getColor(R.color.profile_frame));
    // A stroke width of 0 draws a hairline, one pixel wide whatever the canvas scale.
    paint.setStrokeWidth(0);
  }

  @Override
  protected int getDefaultTheme() {
    return R.style.PlutoniumActionBarTheme;
  }

  @Override
  public void draw(Canvas canvas) {
    // Calling super first puts the divider on top of the background and children.
    super.draw(canvas);

    // getHeight() - 1 is the last pixel row inside the view; a line at getHeight() would fall
    // outside it.
    int bottom = getHeight() - 1;
    int left = 0;
    int right = getWidth();
    canvas.drawLine(left, bottom, right, bottom, paint);
  }
}
