/*
 * Wraps one phone entry of a place; its phone number may be null.
 */
package com.facebook.places.graphql;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

import javax.annotation.Nullable;

public interface PlacesGraphQLInterfaces$PlaceDetails$AllPhones extends Parcelable, GraphQLVisitableModel {
  @Nullable
  PlacesGraphQLInterfaces$PlaceDetails$AllPhones$PhoneNumber getPhoneNumber();
}
