/*
 * Read-only view of one related user, the element type of the attachment action's getRelatedUsers
 * list, with a nullable name and link.
 */
package com.facebook.reaction.protocol.graphql;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLPersistableNode;
import com.facebook.graphql.visitor.GraphQLVisitableModel;

import javax.annotation.Nullable;

public interface FetchReactionGraphQLInterfaces$ReactionStoryAttachmentActionFragment$RelatedUsers extends Parcelable, GraphQLPersistableNode, GraphQLVisitableModel {
  @Nullable
  String getName();

  @Nullable
  String getUrl();
}
