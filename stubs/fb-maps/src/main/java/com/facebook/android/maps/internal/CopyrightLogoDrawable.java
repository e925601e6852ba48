/*
 * Stand-in for the Facebook maps engine's CopyrightLogoDrawable (com.facebook.android.maps.internal),
 * part of the map renderer that is not rebuilt here. The map data's attribution has no logo image
 * in this build, so it draws nothing; it keeps the point it is placed at.
 */
package com.facebook.android.maps.internal;

import android.content.Context;
import android.graphics.Canvas;

public class CopyrightLogoDrawable extends MapDrawable {

  public CopyrightLogoDrawable(Context context, InvalidateListener invalidateListener) {
    super(invalidateListener);
  }

  @Override
  public void draw(Canvas canvas) {
  }
}
