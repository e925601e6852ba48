/*
 * Read-only view of an attachment action as a parcelable, visitable GraphQL model, carrying a
 * link, a list of style values and rich text.
 */
package com.facebook.reaction.protocol.graphql;

import android.os.Parcelable;

import com.facebook.graphql.enums.GraphQLReactionStoryAttachmentActionStyle;
import com.facebook.graphql.querybuilder.common.CommonGraphQL2Interfaces$DefaultTextWithEntitiesFields;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.google.common.collect.ImmutableList;

import javax.annotation.Nullable;

public interface FetchReactionGraphQLInterfaces$ReactionAttachmentActionFragment extends Parcelable, GraphQLVisitableModel {
  @Nullable
  String getUrl();

  /**
   * The style list itself may be null, which is different from an empty list, so callers need to
   * check it before iterating.
   */
  @Nullable
  ImmutableList<? extends GraphQLReactionStoryAttachmentActionStyle> getStyles();

  @Nullable
  CommonGraphQL2Interfaces$DefaultTextWithEntitiesFields getText();
}
