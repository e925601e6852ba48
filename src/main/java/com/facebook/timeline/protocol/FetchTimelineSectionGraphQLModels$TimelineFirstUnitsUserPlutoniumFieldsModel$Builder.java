/*
 * Plain holder of eight nullable public fields with no methods, defaults or checks, so any field
 * left unassigned stays null and nothing verifies that the fields belong together. It mixes raw
 * GraphQL model types (firstSection) with generated models (timelineSections, the header fields,
 * requestableFields), so a caller must supply each in its declared type.
 */
package com.facebook.timeline.protocol;

import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.model.GraphQLTimelineSectionsConnection;
import com.facebook.profile.inforequest.graphql.ProfileRequestableFieldsGraphQLModels$ProfileRequestableFieldsNodesSetModel;

import javax.annotation.Nullable;

/**
 * Mutable holder passed to the {@code TimelineFirstUnitsUserPlutoniumFieldsModel} constructor. Every field starts at its default.
 */
public final class FetchTimelineSectionGraphQLModels$TimelineFirstUnitsUserPlutoniumFieldsModel$Builder {
  /**
   * The object's GraphQL type tag; nothing here checks it against the other fields.
   */
  @Nullable
  public GraphQLObjectType graphqlObjectType;
  /**
   * Holds the raw GraphQLTimelineSectionsConnection type, unlike timelineSections, which holds a
   * generated connection model.
   */
  @Nullable
  public GraphQLTimelineSectionsConnection firstSection;
  @Nullable
  public FetchTimelineSectionListGraphQLModels$TimelineSectionsConnectionFieldsModel timelineSections;
  @Nullable
  public FetchTimelineHeaderGraphQLModels$TimelineHeaderFeaturedAboutProfilesConnectionFieldsModel featuredAboutProfiles;
  @Nullable
  public FetchTimelineHeaderGraphQLModels$TimelineHeaderFeaturedFriendsConnectionFieldsModel featuredFriends;
  @Nullable
  public FetchTimelineHeaderGraphQLModels$TimelineHeaderRecentPhotoFieldsModel recentPhoto;
  @Nullable
  public FetchTimelineHeaderGraphQLModels$TimelineTaggedMediaSetFieldsModel taggedMediaset;
  /**
   * Only this builder among the plutonium builders shown carries requestable profile fields.
   */
  @Nullable
  public ProfileRequestableFieldsGraphQLModels$ProfileRequestableFieldsNodesSetModel requestableFields;
}
