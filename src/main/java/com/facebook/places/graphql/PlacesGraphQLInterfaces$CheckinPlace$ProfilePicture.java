package com.facebook.places.graphql;

import android.os.Parcelable;

import javax.annotation.Nullable;

public interface PlacesGraphQLInterfaces$CheckinPlace$ProfilePicture extends Parcelable {
  @Nullable
  String getUri();
}
