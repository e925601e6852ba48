/*
 * Immutable record of one suggested place, built from a NearbyPlace$Builder. The id, name, picture
 * URI and location are required, and the constructor throws NullPointerException if any of them is
 * missing.
 */
package com.facebook.messaging.location.sending;

import android.net.Uri;

import com.facebook.android.maps.model.LatLng;
import com.google.common.base.Preconditions;

import javax.annotation.Nullable;
import javax.annotation.concurrent.Immutable;

@Immutable
public class NearbyPlace {
  public final String id;
  public final String name;
  public final Uri pictureUri;
  public final LatLng location;

  @Nullable
  public final String distance;
  @Nullable
  public final String address;

  public NearbyPlace(NearbyPlace$Builder builder) {
    this.id = Preconditions.checkNotNull(builder.getId());
    this.name = Preconditions.checkNotNull(builder.getName());
    this.pictureUri = Preconditions.checkNotNull(builder.getPictureUri());
    this.location = Preconditions.checkNotNull(builder.getLocation());
    // distance and address are copied unchecked and may be null.
    this.distance = builder.getDistance();
    this.address = builder.getAddress();
  }

  public static NearbyPlace$Builder newBuilder() {
    return new NearbyPlace$Builder();
  }
}
