/*
 * Seven nullable public fields with no methods or checks; unassigned fields stay null. It carries
 * the same four header fields as the non-self plutonium builder but has no requestableFields
 * field.
 */
package com.facebook.timeline.protocol;

import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.model.GraphQLTimelineSectionsConnection;

import javax.annotation.Nullable;

/**
 * Mutable holder passed to the {@code TimelineFirstUnitsUserViewingSelfPlutoniumActorFieldsModel} constructor. Every field starts at its default.
 */
public final class FetchTimelineSectionGraphQLModels$TimelineFirstUnitsUserViewingSelfPlutoniumActorFieldsModel$Builder {
  @Nullable
  public GraphQLObjectType graphqlObjectType;
  @Nullable
  public FetchTimelineHeaderGraphQLModels$TimelineHeaderFeaturedAboutProfilesConnectionFieldsModel featuredAboutProfiles;
  @Nullable
  public FetchTimelineHeaderGraphQLModels$TimelineHeaderFeaturedFriendsConnectionFieldsModel featuredFriends;
  @Nullable
  public FetchTimelineHeaderGraphQLModels$TimelineHeaderRecentPhotoFieldsModel recentPhoto;
  @Nullable
  public FetchTimelineHeaderGraphQLModels$TimelineTaggedMediaSetFieldsModel taggedMediaset;
  /**
   * Raw GraphQLTimelineSectionsConnection type, unlike timelineSections below, which is a
   * generated connection model.
   */
  @Nullable
  public GraphQLTimelineSectionsConnection firstSection;
  @Nullable
  public FetchTimelineSectionListGraphQLModels$TimelineSectionsConnectionFieldsModel timelineSections;
}
