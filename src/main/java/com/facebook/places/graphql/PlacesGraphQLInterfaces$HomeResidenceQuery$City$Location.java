/*
 * Coordinates of the home residence's city as primitive latitude and longitude doubles.
 */
package com.facebook.places.graphql;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

public interface PlacesGraphQLInterfaces$HomeResidenceQuery$City$Location extends Parcelable, GraphQLVisitableModel {
  double getLatitude();

  double getLongitude();
}
