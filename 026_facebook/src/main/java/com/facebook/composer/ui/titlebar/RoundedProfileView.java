/*
 * Image view that clips its image to a rounded rectangle inside its padding. It checks the Android
 * version and hardware acceleration to decide whether it can clip, since clipPath needs a software
 * canvas on these versions.
 */
package com.facebook.composer.ui.titlebar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import com.facebook.widget.images.UrlImage;

public class RoundedProfileView extends UrlImage {

  public RoundedProfileView(Context context) {
    super(context);
    // Clears the will-not-draw flag so that onDraw, and with it the clip, runs.
    setWillNotDraw(false);
  }

  public RoundedProfileView(Context context, AttributeSet attr) {
    super(context, attr);
    setWillNotDraw(false);
  }

  @Override
  public void setImageParams(Uri uri) {
    super.setImageParams(uri);
    // Redraws so the new image is clipped on the next pass.
    invalidate();
  }

  @Override
  protected void onDraw(Canvas canvas) {
    // On API 14 and 15 a hardware canvas is drawn unclipped, with square corners.
    if ((Build.VERSION.SDK_INT == Build.VERSION_CODES.ICE_CREAM_SANDWICH
        || Build.VERSION.SDK_INT == Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) && canvas.isHardwareAccelerated()) {
      super.onDraw(canvas);
    } else {
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
        if (canvas.isHardwareAccelerated()) {
          // disable hardware acceleration, to support clipPath() in that case
          setLayerType(View.LAYER_TYPE_SOFTWARE, null);
          // The new layer type applies from later passes, so this canvas may still be hardware; in
          // that case this pass draws unclipped.
          if (canvas.isHardwareAccelerated()) {
            super.onDraw(canvas);
            return;
          }
        }
        final Path clip = new Path();
        // The clip covers the content box: a 50 by 50 view with padding 2 clips to (2,2)-(48,48).
        final RectF rect = new RectF(getPaddingLeft(), getPaddingTop(), getWidth()
            - getPaddingRight(), getHeight() - getPaddingBottom());
        final float radius = 4.0f;
        clip.addRoundRect(rect, radius, radius, Path.Direction.CW);
        canvas.clipPath(clip);
      }
      super.onDraw(canvas);
    }
  }
}
