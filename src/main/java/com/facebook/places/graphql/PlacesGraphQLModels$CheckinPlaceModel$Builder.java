/*
 * Gathers every value a check-in place model needs before construction: identity and naming
 * strings, type enums, and nested models for the picture, address, coordinates, city, visit count,
 * suggested activities and event data. Its fields are public and unchecked, so a caller sets the
 * values it has and passes the holder on.
 */
package com.facebook.places.graphql;

import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.enums.GraphQLPageCategoryType;
import com.facebook.graphql.enums.GraphQLPlaceType;
import javax.annotation.Nullable;

/**
 * Mutable holder passed to the {@code CheckinPlaceModel} constructor. Every field starts at its default.
 */
public final class PlacesGraphQLModels$CheckinPlaceModel$Builder {
  @Nullable
  public GraphQLObjectType graphqlObjectType;
  @Nullable
  public String id;
  @Nullable
  public String name;
  @Nullable
  public String contextualName;
  @Nullable
  public GraphQLPlaceType placeType;
  @Nullable
  public GraphQLPageCategoryType categoryType;
  @Nullable
  public PlacesGraphQLModels$CheckinPlaceModel$ProfilePictureModel profilePicture;
  @Nullable
  public PlacesGraphQLModels$CheckinPlaceModel$AddressModel address;
  @Nullable
  public PlacesGraphQLModels$CheckinPlaceModel$LocationModel location;
  /**
   * Holds a full city model with its own location, not a plain string like the address model's
   * city field.
   */
  @Nullable
  public PlacesGraphQLModels$CheckinCityModel city;
  @Nullable
  public PlacesGraphQLModels$CheckinPlaceModel$PageVisitsModel pageVisits;
  @Nullable
  public PlacesGraphQLModels$CheckinPlaceModel$SuggestedTaggableActivitiesModel suggestedTaggableActivities;
  @Nullable
  public PlacesGraphQLModels$CheckinPlaceModel$EventMembersModel eventMembers;
  @Nullable
  public PlacesGraphQLModels$CheckinPlaceModel$EventPlaceModel eventPlace;
}
