/*
 * Holds the values for GraphQLTimelineContextListItem as public fields that callers set by direct
 * assignment; every reference field starts null and time starts at 0 until assigned.
 */
package com.facebook.graphql.model;

import com.facebook.graphql.enums.GraphQLTimelineContextListItemType;
import com.facebook.graphql.enums.GraphQLTimelineContextListTargetType;
import com.google.common.base.Preconditions;

/**
 * Builds a {@link GraphQLTimelineContextListItem}: the fields its constructor copies.
 */
public class GeneratedGraphQLTimelineContextListItem$Builder {
  public GraphQLApplication application;
  public GraphQLApproximateCount badgeCount;
  public GraphQLImage icon;
  public GraphQLImage image;
  public GraphQLNode node;
  public GraphQLPrivacyScope privacyScope;
  public GraphQLTimelineContextListTargetType targetType;
  public long time;
  public GraphQLTextWithEntities title;
  public GraphQLTimelineContextListItemType type;
  public String urlString;

  public GeneratedGraphQLTimelineContextListItem$Builder() {
    // Throws IllegalStateException unless this object is a GraphQLTimelineContextListItem$Builder,
    // so creating this class directly fails.
    Preconditions.checkState(this instanceof GraphQLTimelineContextListItem$Builder);
  }
}
