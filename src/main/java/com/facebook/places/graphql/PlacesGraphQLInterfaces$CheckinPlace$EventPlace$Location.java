/*
 * Latitude and longitude of an event's place, as primitive doubles that cannot be null.
 */
package com.facebook.places.graphql;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

public interface PlacesGraphQLInterfaces$CheckinPlace$EventPlace$Location extends Parcelable, GraphQLVisitableModel {
  double getLatitude();

  double getLongitude();
}
