/*
 * Describes where an event happens: a nullable name and a nullable location holding latitude and
 * longitude.
 */
package com.facebook.places.graphql;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

import android.os.Parcelable;

import javax.annotation.Nullable;

public interface PlacesGraphQLInterfaces$CheckinPlace$EventPlace extends Parcelable, GraphQLVisitableModel {
  @Nullable
  PlacesGraphQLInterfaces$CheckinPlace$EventPlace$Location getPlaceLocation();

  @Nullable
  String getName();
}
