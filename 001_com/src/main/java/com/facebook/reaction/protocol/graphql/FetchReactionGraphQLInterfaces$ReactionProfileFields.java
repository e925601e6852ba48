/*
 * Read-only view of a profile node with its object type, name, tags, profile link, image and cover
 * photo. It is a GraphQLPersistableNode as well as a visitable, parcelable model.
 */
package com.facebook.reaction.protocol.graphql;

import android.os.Parcelable;

import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.visitor.GraphQLPersistableNode;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.google.common.collect.ImmutableList;

import javax.annotation.Nullable;

public interface FetchReactionGraphQLInterfaces$ReactionProfileFields extends Parcelable, GraphQLPersistableNode, GraphQLVisitableModel {
  @Nullable
  GraphQLObjectType getObjectType();

  @Nullable
  String getName();

  /**
   * The tag list may be null as a whole, which is different from an empty list.
   */
  @Nullable
  ImmutableList<? extends String> getTags();

  @Nullable
  String getProfileUrl();

  @Nullable
  FetchReactionGraphQLInterfaces$ReactionImageFields getImage();

  @Nullable
  FetchReactionGraphQLInterfaces$ReactionProfileFields$CoverPhoto getCoverPhoto();
}
