package com.facebook.places.graphql;

import android.os.Parcelable;

import javax.annotation.Nullable;

public interface PlacesGraphQLInterfaces$CheckinPlace$EventPlace extends Parcelable {
  @Nullable
  PlacesGraphQLInterfaces$CheckinPlace$EventPlace$Location getPlaceLocation();

  @Nullable
  String getName();
}
