/*
 * Read-only view of one edge in a page of horizontally scrolled attachments, exposing the
 * attachment it points to.
 */
package com.facebook.reaction.protocol.graphql;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

import javax.annotation.Nullable;

public interface FetchReactionGraphQLInterfaces$ReactionHscrollAttachmentsResult$ReactionAttachments$Edges extends Parcelable, GraphQLVisitableModel {
  /**
   * Null when the edge carries no attachment, so callers check first.
   */
  @Nullable
  FetchReactionGraphQLInterfaces$ReactionStoryAttachmentFragment getNode();
}
