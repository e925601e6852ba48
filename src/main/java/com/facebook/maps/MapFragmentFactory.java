package com.facebook.maps;

import android.content.Context;

import com.facebook.inject.FbInjector;
import com.facebook.inject.InjectorLike;

import javax.inject.Inject;

/**
 * Makes the map fragments of the app's screens, and tells whether an interactive map can be
 * shown; where it can't, screens show a {@link MapImage} instead.
 */
public class MapFragmentFactory {

  public static MapFragmentFactory getInstance(InjectorLike injector) {
    return new MapFragmentFactory();
  }

  public static MapFragmentFactory getInstance(Context context) {
    return getInstance(FbInjector.get(context));
  }

  @Inject
  public MapFragmentFactory() {
  }

  /**
   * False: the interactive map engine (com.facebook.android.maps.MapView and FacebookMap) draws
   * no map tiles in this build (its renderer is a stand-in), so screens use their static map image.
   */
  public boolean isMapAvailable() {
    return false;
  }

  public MapFragment createMapFragment(boolean interactive) {
    MapFragment mapFragment = new MapFragment();
    mapFragment.interactive = interactive;
    return mapFragment;
  }
}
