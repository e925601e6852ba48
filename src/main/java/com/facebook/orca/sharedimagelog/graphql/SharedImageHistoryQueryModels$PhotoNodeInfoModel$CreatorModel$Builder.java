package com.facebook.orca.sharedimagelog.graphql;

import com.facebook.graphql.enums.GraphQLObjectType;

import javax.annotation.Nullable;

/**
 * Mutable holder passed to the {@code CreatorModel} constructor. Every field starts at its default.
 */
public final class SharedImageHistoryQueryModels$PhotoNodeInfoModel$CreatorModel$Builder {
  @Nullable
  public GraphQLObjectType graphqlObjectType;

  @Nullable
  public String name;

  @Nullable
  public String id;
}
