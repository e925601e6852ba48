package com.facebook.places.graphql;

import android.os.Parcelable;

public interface PlacesGraphQLInterfaces$CheckinPlace$Location extends Parcelable {
  double getLatitude();

  double getLongitude();
}
