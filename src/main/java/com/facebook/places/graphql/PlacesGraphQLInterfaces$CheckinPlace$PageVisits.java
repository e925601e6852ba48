package com.facebook.places.graphql;

import android.os.Parcelable;

public interface PlacesGraphQLInterfaces$CheckinPlace$PageVisits extends Parcelable {
  int getCount();
}
