/*
 * Makes the nub layer of a location NUX background invisible; each getInstance call builds a new
 * helper.
 */
package com.facebook.orca.compose;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.view.View;

import com.facebook.R;
import com.facebook.inject.InjectorLike;

import javax.inject.Inject;

/**
 * Hides the nub on the given location NUX background drawable.
 */
public class LocationNuxNubHelper {

  private static LocationNuxNubHelper createInstance(InjectorLike injector) {
    return new LocationNuxNubHelper();
  }

  @Inject
  public LocationNuxNubHelper() {
  }

  public static LocationNuxNubHelper getInstance(InjectorLike injector) {
    return createInstance(injector);
  }

  public void hideNub(View locationNux) {
    // hide the NUX nub.
    Drawable nuxBackground = locationNux.getBackground();
    // Backgrounds that are not layer lists are left untouched.
    if (nuxBackground instanceof LayerDrawable) {
      Drawable nubDrawable = ((LayerDrawable) nuxBackground).findDrawableByLayerId(
          R.id.location_nux_nub);
      // mutate() gives this drawable its own state, so the zero alpha does not spread to other
      // drawables loaded from the same resource.
      nubDrawable.mutate().setAlpha(0);
    }
  }
}
