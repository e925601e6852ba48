/*
 * Result of the nearby-city lookup, which holds only the closest city, and that city may be null.
 */
package com.facebook.places.graphql;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

import javax.annotation.Nullable;

public interface PlacesGraphQLInterfaces$FBCheckinNearbyCityQuery extends Parcelable, GraphQLVisitableModel {
  @Nullable
  PlacesGraphQLInterfaces$FBCheckinNearbyCityQuery$ClosestCity getClosestCity();
}
