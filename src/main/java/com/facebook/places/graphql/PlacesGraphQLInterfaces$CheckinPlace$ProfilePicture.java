/*
 * Holds the profile picture of a check-in place as a single nullable URI string.
 */
package com.facebook.places.graphql;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

import android.os.Parcelable;

import javax.annotation.Nullable;

public interface PlacesGraphQLInterfaces$CheckinPlace$ProfilePicture extends Parcelable, GraphQLVisitableModel {
  @Nullable
  String getUri();
}
