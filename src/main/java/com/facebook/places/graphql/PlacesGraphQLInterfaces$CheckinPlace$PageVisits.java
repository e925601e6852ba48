/*
 * Carries a place page's visit count as a primitive int, never null.
 */
package com.facebook.places.graphql;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

import android.os.Parcelable;

public interface PlacesGraphQLInterfaces$CheckinPlace$PageVisits extends Parcelable, GraphQLVisitableModel {
  int getCount();
}
