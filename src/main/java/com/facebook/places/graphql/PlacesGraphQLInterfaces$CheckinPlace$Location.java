/*
 * Coordinates of a check-in place as two primitive doubles, latitude then longitude.
 */
package com.facebook.places.graphql;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

import android.os.Parcelable;

public interface PlacesGraphQLInterfaces$CheckinPlace$Location extends Parcelable, GraphQLVisitableModel {
  double getLatitude();

  double getLongitude();
}
