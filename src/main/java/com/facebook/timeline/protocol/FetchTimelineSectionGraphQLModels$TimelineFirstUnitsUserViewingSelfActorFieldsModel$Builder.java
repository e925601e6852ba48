/*
 * Four nullable public fields with no methods or checks; any field left unassigned stays null.
 */
package com.facebook.timeline.protocol;

import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.model.GraphQLTimelinePrompt;
import com.facebook.graphql.model.GraphQLTimelineSectionsConnection;

import javax.annotation.Nullable;

/**
 * Mutable holder passed to the {@code TimelineFirstUnitsUserViewingSelfActorFieldsModel} constructor. Every field starts at its default.
 */
public final class FetchTimelineSectionGraphQLModels$TimelineFirstUnitsUserViewingSelfActorFieldsModel$Builder {
  @Nullable
  public GraphQLObjectType graphqlObjectType;
  /**
   * firstSection and timelinePrompt hold raw GraphQL model types, while timelineSections below
   * holds a generated connection model, so values must be supplied in those exact types.
   */
  @Nullable
  public GraphQLTimelineSectionsConnection firstSection;
  @Nullable
  public GraphQLTimelinePrompt timelinePrompt;
  @Nullable
  public FetchTimelineSectionListGraphQLModels$TimelineSectionsConnectionFieldsModel timelineSections;
}
