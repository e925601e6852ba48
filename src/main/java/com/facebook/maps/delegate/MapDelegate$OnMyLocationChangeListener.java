package com.facebook.maps.delegate;

import android.location.Location;

/**
 * Engine-neutral location callback. MapDelegate wraps it for whichever map it holds.
 */
public interface MapDelegate$OnMyLocationChangeListener {
    void onMyLocationChange(Location location);
}
