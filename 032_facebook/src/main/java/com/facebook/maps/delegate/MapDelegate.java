/*
 * Wraps one map, Facebook's or Google's, chosen by which constructor was used, and sends each call
 * to that map: marker and polyline options go through MapUtils for Google and come back wrapped in
 * MarkerDelegate or PolylineDelegate, listeners are wrapped in adapters, and a
 * CameraUpdateDelegate becomes the matching library's update. Every method tests facebookMap
 * first, so it wins if both fields are ever set; with neither set, the add methods return null and
 * the rest do nothing.
 */
package com.facebook.maps.delegate;

import com.facebook.android.maps.FacebookMap;
import com.facebook.android.maps.model.MarkerOptions;
import com.facebook.android.maps.model.PolylineOptions;
import com.google.android.gms.maps.GoogleMap;

public class MapDelegate {
    /**
     * Public and non-final, so callers can read or replace the Facebook map after construction,
     * whereas googleMap is set only by its constructor.
     */
    public FacebookMap facebookMap;
    private GoogleMap googleMap;

    public MapDelegate(FacebookMap facebookMap) {
        this.facebookMap = facebookMap;
    }

    public MapDelegate(GoogleMap googleMap) {
        this.googleMap = googleMap;
    }

    public final MarkerDelegate addMarker(MarkerOptions opts) {
        return facebookMap != null ? new MarkerDelegate(facebookMap.addMarker(opts)) : googleMap != null ? new MarkerDelegate(googleMap.addMarker(MapUtils.toGoogleMarkerOptions(opts))) : null;
    }

    public final PolylineDelegate addPolyline(PolylineOptions options) {
        return facebookMap != null ? new PolylineDelegate(facebookMap.addPolyline(options)) : googleMap != null ? new PolylineDelegate(googleMap.addPolyline(MapUtils.toGooglePolylineOptions(options))) : null;
    }

    public final void clear() {
        if (facebookMap != null) {
            facebookMap.clear();
        } else if (googleMap != null) {
            googleMap.clear();
        }
    }

    public final void enableMyLocation() {
        if (facebookMap != null) {
            facebookMap.setMyLocationEnabled(true);
        } else if (googleMap != null) {
            googleMap.setMyLocationEnabled(true);
        }
    }

    /**
     * Each call builds a fresh adapter around the given listener and this delegate, then registers
     * it on whichever map is present.
     */
    public final void setOnMyLocationChangeListener(MapDelegate$OnMyLocationChangeListener listener) {
        if (facebookMap != null) {
            facebookMap.setOnMyLocationChangeListener(new FacebookLocationChangeListener(this, listener));
        } else if (googleMap != null) {
            googleMap.setOnMyLocationChangeListener(new GoogleLocationChangeListener(this, listener));
        }
    }

    public final void setOnMyLocationButtonClickListener(MapDelegate$OnMyLocationButtonClickListener listener) {
        if (facebookMap != null) {
            facebookMap.setOnMyLocationButtonClickListener(new FacebookLocationButtonClickListener(this, listener));
        } else if (googleMap != null) {
            googleMap.setOnMyLocationButtonClickListener(new GoogleLocationButtonClickListener(this, listener));
        }
    }

    public final void moveCamera(CameraUpdateDelegate cameraUpdateDelegate) {
        if (facebookMap != null) {
            facebookMap.moveCamera(cameraUpdateDelegate.toFacebookUpdate());
        } else if (googleMap != null) {
            googleMap.moveCamera(cameraUpdateDelegate.toGoogleUpdate());
        }
    }

    /**
     * The animation always runs for 1000 ms and passes no completion callback.
     */
    public final void animateCamera(CameraUpdateDelegate cameraUpdateDelegate) {
        if (facebookMap != null) {
            facebookMap.animateCamera(cameraUpdateDelegate.toFacebookUpdate(), 1000, null);
        } else if (googleMap != null) {
            googleMap.animateCamera(cameraUpdateDelegate.toGoogleUpdate(), 1000, null);
        }
    }
}
