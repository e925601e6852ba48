/*
 * Read-only persistable, visitable view of the page returned by the attachment action's getPage,
 * with a nullable name and a nullable link.
 */
package com.facebook.reaction.protocol.graphql;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLPersistableNode;
import com.facebook.graphql.visitor.GraphQLVisitableModel;

import javax.annotation.Nullable;

public interface FetchReactionGraphQLInterfaces$ReactionStoryAttachmentActionFragment$Page extends Parcelable, GraphQLPersistableNode, GraphQLVisitableModel {
  @Nullable
  String getName();

  @Nullable
  String getUrl();
}
