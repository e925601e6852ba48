/*
 * Holds the arguments of one camera move plus an integer kind, and turns them on request into the
 * matching CameraUpdate for either the Facebook maps library or Google Maps. The constructor sets
 * only the kind; the package-visible argument fields start at null or zero and must be assigned
 * before a conversion, which reads just the fields its kind needs. Kinds 0 to 10 select the same
 * operation in both switches, so either result describes the same move, and any other kind gives
 * null.
 */
package com.facebook.maps.delegate;

import android.graphics.Point;

import com.facebook.android.maps.CameraUpdate;
import com.facebook.android.maps.CameraUpdateFactory;
import com.facebook.android.maps.model.CameraPosition;
import com.facebook.android.maps.model.LatLng;
import com.facebook.android.maps.model.LatLngBounds;

public class CameraUpdateDelegate {
    CameraPosition cameraPosition;
    LatLng latLng;
    LatLngBounds latLngBounds;
    Point point;
    /**
     * Absolute target zoom, read by kinds 4 and 10; zoomLevel below is the relative change read by
     * kinds 6 and 7.
     */
    float zoom;
    float zoomLevel;
    float scrollX;
    float scrollY;
    /**
     * width and height are read only by kind 3, and padding only by kinds 2 and 3.
     */
    int width;
    int height;
    int padding;

    /**
     * Fixed at construction and never changed; picks the branch in both conversion methods, so for
     * example kind 5 reads only scrollX and scrollY.
     */
    int type;

    public CameraUpdateDelegate(int type) {
        this.type = type;
    }

    public final CameraUpdate toFacebookUpdate() {
        switch (type) {
            case 0:
                return CameraUpdateFactory.fromCameraPosition(cameraPosition);
            case 1:
                return CameraUpdateFactory.newLatLng(latLng);
            case 2:
                return CameraUpdateFactory.newLatLngBounds(latLngBounds, padding);
            case 3:
                return CameraUpdateFactory.newLatLngBoundsWithPadding(latLngBounds, width, height, padding);
            case 4:
                return CameraUpdateFactory.newLatLngZoom(latLng, zoom);
            case 5:
                return CameraUpdateFactory.scrollBy(scrollX, scrollY);
            case 6:
                return CameraUpdateFactory.zoomBy(zoomLevel);
            case 7:
                return CameraUpdateFactory.zoomByAt(zoomLevel, point);
            case 8:
                return CameraUpdateFactory.zoomIn();
            case 9:
                return CameraUpdateFactory.zoomOut();
            case 10:
                return CameraUpdateFactory.setZoom(zoom);
            default:
                return null;
        }
    }

    /**
     * Mirrors toFacebookUpdate case by case, first converting camera position, coordinates and
     * bounds through MapUtils; kind 3 uses Google's four-argument newLatLngBounds, kind 7 its
     * zoomBy with a focus point, and kind 10 zoomTo.
     */
    public final com.google.android.gms.maps.CameraUpdate toGoogleUpdate() {
        switch (type) {
            case 0:
                return com.google.android.gms.maps.CameraUpdateFactory
                        .newCameraPosition(MapUtils.toGoogleCameraPosition(cameraPosition));
            case 1:
                return com.google.android.gms.maps.CameraUpdateFactory
                        .newLatLng(MapUtils.toGoogleLatLng(latLng));
            case 2:
                return com.google.android.gms.maps.CameraUpdateFactory
                        .newLatLngBounds(MapUtils.toGoogleLatLngBounds(latLngBounds), padding);
            case 3:
                return com.google.android.gms.maps.CameraUpdateFactory
                        .newLatLngBounds(MapUtils.toGoogleLatLngBounds(latLngBounds), width, height,
                                padding);
            case 4:
                return com.google.android.gms.maps.CameraUpdateFactory
                        .newLatLngZoom(MapUtils.toGoogleLatLng(latLng), zoom);
            case 5:
                return com.google.android.gms.maps.CameraUpdateFactory.scrollBy(scrollX,
                        scrollY);
            case 6:
                return com.google.android.gms.maps.CameraUpdateFactory.zoomBy(zoomLevel);
            case 7:
                return com.google.android.gms.maps.CameraUpdateFactory.zoomBy(zoomLevel, point);
            case 8:
                return com.google.android.gms.maps.CameraUpdateFactory.zoomIn();
            case 9:
                return com.google.android.gms.maps.CameraUpdateFactory.zoomOut();
            case 10:
                return com.google.android.gms.maps.CameraUpdateFactory.zoomTo(zoom);
            default:
                return null;
        }
    }
}
