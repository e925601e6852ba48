/*
 * Read-only view of one page of horizontally scrolled attachments: the edges in page order and the
 * paging info used to ask for the next page.
 */
package com.facebook.reaction.protocol.graphql;

import android.os.Parcelable;

import com.facebook.graphql.querybuilder.common.CommonGraphQL2Interfaces$DefaultPageInfoFields;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.google.common.collect.ImmutableList;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public interface FetchReactionGraphQLInterfaces$ReactionHscrollAttachmentsResult$ReactionAttachments extends Parcelable, GraphQLVisitableModel {
  /**
   * Declared non-null, so callers can iterate at once; an implementation returns an empty list
   * when none came back.
   */
  @Nonnull
  ImmutableList<FetchReactionGraphQLInterfaces$ReactionHscrollAttachmentsResult$ReactionAttachments$Edges> getEdges();

  /**
   * May be null when the response had no paging block.
   */
  @Nullable
  CommonGraphQL2Interfaces$DefaultPageInfoFields getPageInfo();
}
