package com.facebook.orca.sharedimagelog.graphql;

import com.facebook.graphql.enums.GraphQLObjectType;

import javax.annotation.Nullable;

/**
 * Mutable holder passed to the {@code MessageObjectModel} constructor. Every field starts at its
 * default.
 */
public final class SharedImageHistoryQueryModels$PhotoNodeInfoModel$MessageObjectModel$Builder {
  @Nullable
  public GraphQLObjectType graphqlObjectType;

  @Nullable
  public String id;

  @Nullable
  public SharedImageHistoryQueryModels$PhotoNodeInfoModel$MessageObjectModel$MessageModel message;
}
