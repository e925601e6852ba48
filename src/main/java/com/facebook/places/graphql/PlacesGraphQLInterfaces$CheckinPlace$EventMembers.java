/*
 * Carries an event's member count as a primitive int, so the count itself is never null.
 */
package com.facebook.places.graphql;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

public interface PlacesGraphQLInterfaces$CheckinPlace$EventMembers extends Parcelable, GraphQLVisitableModel {
  int getCount();
}
