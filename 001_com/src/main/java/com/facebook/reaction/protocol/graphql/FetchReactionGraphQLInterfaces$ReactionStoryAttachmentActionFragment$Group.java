/*
 * Read-only persistable, visitable view of the group returned by the attachment action's getGroup,
 * exposing only a nullable name.
 */
package com.facebook.reaction.protocol.graphql;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLPersistableNode;
import com.facebook.graphql.visitor.GraphQLVisitableModel;

import javax.annotation.Nullable;

public interface FetchReactionGraphQLInterfaces$ReactionStoryAttachmentActionFragment$Group extends Parcelable, GraphQLPersistableNode, GraphQLVisitableModel {
  @Nullable
  String getName();
}
