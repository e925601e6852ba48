/*
 * Describes attachment media by its object type and a nested image model, and both fields start
 * null.
 */
package com.facebook.orca.graphql;

import com.facebook.graphql.enums.GraphQLObjectType;

import javax.annotation.Nullable;

public final class ThreadQueriesModels$AttachmentStoryFieldsModel$MediaModel$Builder {
  @Nullable
  public GraphQLObjectType graphqlObjectType;
  @Nullable
  public ThreadQueriesModels$AttachmentStoryFieldsModel$MediaModel$ImageModel image;
}
