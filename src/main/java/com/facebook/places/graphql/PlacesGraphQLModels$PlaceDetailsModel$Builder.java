/*
 * Gathers the values for one PlaceDetailsModel in public fields that nothing here validates;
 * callers set what they have and pass the builder to the model's constructor.
 */
package com.facebook.places.graphql;

import com.facebook.graphql.enums.GraphQLObjectType;
import com.google.common.collect.ImmutableList;
import javax.annotation.Nullable;

/**
 * Mutable holder passed to the {@code PlaceDetailsModel} constructor. Every field starts at its default.
 */
public final class PlacesGraphQLModels$PlaceDetailsModel$Builder {
  @Nullable
  public GraphQLObjectType graphqlObjectType;
  @Nullable
  public String id;
  /**
   * Guava's ImmutableList refuses null elements, so this list holds only non-null strings when it
   * is present, and null here is a different value from an empty list.
   */
  @Nullable
  public ImmutableList<String> websites;
  @Nullable
  public String name;
  @Nullable
  public String fullName;
  @Nullable
  public ImmutableList<String> categoryNames;
  @Nullable
  public PlacesGraphQLModels$PlaceDetailsModel$AddressModel address;
  @Nullable
  public ImmutableList<PlacesGraphQLModels$PlaceDetailsModel$AllPhonesModel> allPhones;
  @Nullable
  public PlacesGraphQLModels$PlaceDetailsModel$LocationModel location;
  @Nullable
  public PlacesGraphQLModels$PlaceDetailsModel$ProfilePictureModel profilePicture;
  @Nullable
  public PlacesGraphQLModels$PlaceDetailsModel$FriendsWhoVisitedModel friendsWhoVisited;
}
