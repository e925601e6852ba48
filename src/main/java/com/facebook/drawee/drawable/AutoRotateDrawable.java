package com.facebook.drawee.drawable;

import android.graphics.drawable.Drawable;

/**
 * The drawee name of the drawable hierarchy's spinner drawable.
 */
public class AutoRotateDrawable extends com.facebook.drawablehierarchy.drawable.AutoRotateDrawable {

  public AutoRotateDrawable(Drawable drawable, int interval) {
    super(drawable, interval);
  }
}
