/*
 * Builds a new Geocoder around the injected Context on each call; sharing one instance is left to
 * the module's singleton binding.
 */
package com.facebook.common.android;

import android.content.Context;
import android.location.Geocoder;

import com.facebook.inject.AbstractProvider;

class AndroidModule$GeocoderProvider extends AbstractProvider {
  @Override
  public Object get() {
    return getGeocoder();
  }

  public Geocoder getGeocoder() {
    return new Geocoder(getInjector().getInstance(Context.class));
  }
}
