package com.facebook.tagging.graphql.protocol;

import com.facebook.graphql.enums.GraphQLObjectType;

import javax.annotation.Nullable;

/**
 * Mutable holder passed to the {@code FBTagSearchProfileModel} constructor. Every field starts at its default.
 */
public final class TagSearchGraphQLModels$FBTagSearchProfileModel$Builder {
  @Nullable
  public GraphQLObjectType graphqlObjectType;
  @Nullable
  public String id;
  @Nullable
  public String name;
  @Nullable
  public TagSearchGraphQLModels$FBTagSearchProfileModel$ProfilePictureModel profilePicture;
  @Nullable
  public TagSearchGraphQLModels$FBTagSearchProfileModel$SocialContextModel socialContext;
}
