package com.facebook.maps;

import android.content.Context;
import android.location.Location;
import android.util.AttributeSet;

import com.facebook.android.maps.StaticMapView$StaticMapOptions;

import javax.annotation.Nullable;

/**
 * A static map picture centred on a location: what a screen shows where no interactive map can be
 * had.
 */
public class MapImage extends FbStaticMapView {
  /** The zoom of a street around the centre. */
  private static final int DEFAULT_ZOOM = 15;

  public MapImage(Context context) {
    super(context);
  }

  public MapImage(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
  }

  public void setCenter(Location location) {
    setMapOptions(new StaticMapView$StaticMapOptions()
        .setCenter(location.getLatitude(), location.getLongitude())
        .setZoom(DEFAULT_ZOOM));
  }
}
