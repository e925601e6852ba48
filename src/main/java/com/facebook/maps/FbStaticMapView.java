package com.facebook.maps;

import android.content.Context;
import android.util.AttributeSet;

import com.facebook.android.maps.StaticMapView;

import javax.annotation.Nullable;

/**
 * The app's static map: the map library's static map view, placed in the app's layouts.
 */
public class FbStaticMapView extends StaticMapView {
  public FbStaticMapView(Context context) {
    super(context);
  }

  public FbStaticMapView(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
  }
}
