/*
 * Read-only view of a story's attachment collection, with style values, non-null lists of edges
 * and attachment actions, and optional page info.
 */
package com.facebook.reaction.protocol.graphql;

import android.os.Parcelable;

import com.facebook.graphql.enums.GraphQLReactionStoryAttachmentsStyle;
import com.facebook.graphql.querybuilder.common.CommonGraphQL2Interfaces$DefaultPageInfoFields;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.google.common.collect.ImmutableList;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public interface FetchReactionGraphQLInterfaces$ReactionStoryFragment$ReactionAttachments extends Parcelable, GraphQLVisitableModel {
  @Nullable
  ImmutableList<? extends GraphQLReactionStoryAttachmentsStyle> getStyles();

  @Nonnull
  ImmutableList<? extends FetchReactionGraphQLInterfaces$ReactionStoryFragment$ReactionAttachments$Edges> getEdges();

  @Nonnull
  ImmutableList<? extends FetchReactionGraphQLInterfaces$ReactionStoryAttachmentActionFragment> getActions();

  /**
   * Page info uses the common default page-info type and may be null.
   */
  @Nullable
  CommonGraphQL2Interfaces$DefaultPageInfoFields getPageInfo();
}
