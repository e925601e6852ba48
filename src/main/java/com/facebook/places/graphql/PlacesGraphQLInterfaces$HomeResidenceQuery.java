/*
 * Result of the home residence query: name, neighborhood, picture, address, city and privacy
 * option, each of which may be null.
 */
package com.facebook.places.graphql;

import android.os.Parcelable;

import com.facebook.graphql.model.GraphQLPrivacyOption;
import com.facebook.graphql.visitor.GraphQLVisitableModel;

import javax.annotation.Nullable;

public interface PlacesGraphQLInterfaces$HomeResidenceQuery extends Parcelable, GraphQLVisitableModel {
  @Nullable
  String getName();

  /**
   * This is a primitive boolean, so it has a value even when the picture view itself is null.
   */
  boolean isProfilePictureSilhouette();

  @Nullable
  String getNeighborhoodName();

  @Nullable
  PlacesGraphQLInterfaces$HomeResidenceQuery$ProfilePicture getProfilePictureInterface();

  @Nullable
  PlacesGraphQLInterfaces$HomeResidenceQuery$Address getAddressInterface();

  @Nullable
  PlacesGraphQLInterfaces$HomeResidenceQuery$City getCityInterface();

  @Nullable
  GraphQLPrivacyOption getPrivacyOption();
}
