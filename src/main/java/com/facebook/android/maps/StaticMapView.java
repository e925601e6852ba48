package com.facebook.android.maps;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import javax.annotation.Nullable;

/**
 * Plain stand-in for the map library's static map view (the map renderer is not part of this
 * build): it fetches no map tiles; it draws a plain map-coloured area with a pin at the centre of
 * the options it was given, and nothing while it has none.
 */
public class StaticMapView extends View {
  private final Paint pinPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  @Nullable private StaticMapView$StaticMapOptions mapOptions;

  public StaticMapView(Context context) {
    this(context, null);
  }

  public StaticMapView(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    pinPaint.setColor(Color.RED);
  }

  public void setMapOptions(StaticMapView$StaticMapOptions mapOptions) {
    this.mapOptions = mapOptions;
    setContentDescription(mapOptions.hasCenter()
        ? mapOptions.getCenterLatitude() + "," + mapOptions.getCenterLongitude()
        : null);
    invalidate();
  }

  @Nullable
  public StaticMapView$StaticMapOptions getMapOptions() {
    return mapOptions;
  }

  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    if (mapOptions == null) {
      return;
    }
    canvas.drawColor(Color.rgb(0xE8, 0xE4, 0xD8));
    if (mapOptions.hasCenter()) {
      float radius = Math.min(getWidth(), getHeight()) / 16f;
      canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius, pinPaint);
    }
  }
}
