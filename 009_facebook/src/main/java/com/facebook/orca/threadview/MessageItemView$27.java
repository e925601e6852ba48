/*
 * Callback for an asynchronous address lookup of a map location. On success with a result, the
 * formatted address becomes the map view's content description. After success or failure, the item
 * view's access$1900 is called, and a failure is also logged with the latitude and longitude
 * captured at construction.
 */
package com.facebook.orca.threadview;

import com.facebook.debug.log.BLog;
import com.facebook.location.Coordinates;
import com.facebook.location.GeolocationInfo;
import com.facebook.maps.FbStaticMapView;
import com.google.common.util.concurrent.FutureCallback;

import javax.annotation.Nullable;

class MessageItemView$27 implements FutureCallback<GeolocationInfo> {
    final MessageItemView itemView;
    final FbStaticMapView mapView;
    final Coordinates coordinates;

    MessageItemView$27(MessageItemView messageItemView, FbStaticMapView fbStaticMapView, Coordinates coordinates) {
        this.itemView = messageItemView;
        this.mapView = fbStaticMapView;
        this.coordinates = coordinates;
    }

    @Override
    public void onSuccess(@Nullable GeolocationInfo geolocationInfo) {
        onAddressResolved(geolocationInfo);
    }

    private void onAddressResolved(@Nullable GeolocationInfo geolocationInfo) {
        // A null result leaves the existing content description untouched but still reaches
        // access$1900.
        if (geolocationInfo != null) {
            this.mapView.setContentDescription(this.itemView.addressFormatter.format(geolocationInfo, null));
        }
        MessageItemView.access$1900(this.itemView);
    }

    @Override
    public void onFailure(Throwable th) {
        // access$1900 runs before the log call, so the failure is handled first and then recorded.
        MessageItemView.access$1900(this.itemView);
        BLog.error("MessageItemView", th, "Failed to get address for coordinates (%s, %s)", new Object[]{Double.valueOf(this.coordinates.latitude), Double.valueOf(this.coordinates.longitude)});
    }
}
