/*
 * Carries one HomeResidenceQueryModel's values in public, unchecked fields, which callers set in
 * any order before the builder goes to the model's constructor.
 */
package com.facebook.places.graphql;

import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.model.GraphQLPrivacyOption;
import javax.annotation.Nullable;

/**
 * Mutable holder passed to the {@code HomeResidenceQueryModel} constructor. Every field starts at its default.
 */
public final class PlacesGraphQLModels$HomeResidenceQueryModel$Builder {
  @Nullable
  public GraphQLObjectType graphqlObjectType;
  @Nullable
  public String name;
  /**
   * Primitive, so it reads false until set; unlike the nullable fields, an unset value can't be
   * told apart from an explicit false.
   */
  public boolean profilePictureIsSilhouette;
  @Nullable
  public String neighborhoodName;
  @Nullable
  public PlacesGraphQLModels$HomeResidenceQueryModel$ProfilePictureModel profilePicture;
  @Nullable
  public PlacesGraphQLModels$HomeResidenceQueryModel$AddressModel address;
  @Nullable
  public PlacesGraphQLModels$HomeResidenceQueryModel$CityModel city;
  @Nullable
  public GraphQLPrivacyOption privacyOption;
}
