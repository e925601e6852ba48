package com.facebook.maps.delegate;

import com.facebook.android.maps.model.LatLng;

/**
 * Makes engine-neutral camera updates; each sets the type and the fields that
 * {@link CameraUpdateDelegate} reads for it.
 */
public final class CameraUpdateFactoryDelegate {

  private CameraUpdateFactoryDelegate() {
  }

  public static CameraUpdateDelegate newLatLngZoom(LatLng latLng, float zoom) {
    CameraUpdateDelegate update = new CameraUpdateDelegate(4);
    update.latLng = latLng;
    update.zoom = zoom;
    return update;
  }
}
