/*
 * Read-only persistable, visitable view of a story referenced from an attachment or an action,
 * with title, link, two time values, actors and text.
 */
package com.facebook.reaction.protocol.graphql;

import android.os.Parcelable;

import com.facebook.graphql.querybuilder.convertible.ConvertibleGraphQLInterfaces$ConvertibleTextWithEntitiesFields;
import com.facebook.graphql.visitor.GraphQLPersistableNode;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.google.common.collect.ImmutableList;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public interface FetchReactionGraphQLInterfaces$ReactionStoryAttachmentStoryFragment extends Parcelable, GraphQLPersistableNode, GraphQLVisitableModel {
  @Nullable
  String getTitle();

  @Nullable
  String getUrl();

  /**
   * This is returned as a primitive long, so an implementation must supply a value even when the
   * field is absent.
   */
  long getTimestamp();

  @Nonnull
  ImmutableList<? extends FetchReactionGraphQLInterfaces$ReactionStoryAttachmentStoryFragment$Actors> getActors();

  @Nullable
  ConvertibleGraphQLInterfaces$ConvertibleTextWithEntitiesFields getText();

  @Nullable
  ConvertibleGraphQLInterfaces$ConvertibleTextWithEntitiesFields getMessage();

  /**
   * This is kept separate from getTimestamp, and it is also a primitive long.
   */
  long getCreationTime();
}
