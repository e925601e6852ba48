/*
 * Read-only view of an action attached to a reaction story, covering its styles, text, related
 * users and the group, story, page or profile it points at. Because it also extends
 * ReactionViewNearbyFriendsActionFields and ReactionViewNearbyFriendsNuxActionFields, an
 * implementation must supply their getters as well.
 */
package com.facebook.reaction.protocol.graphql;

import android.os.Parcelable;

import com.facebook.graphql.enums.GraphQLReactionStoryActionStyle;
import com.facebook.graphql.querybuilder.convertible.ConvertibleGraphQLInterfaces$ConvertibleTextWithEntitiesFields;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.google.common.collect.ImmutableList;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public interface FetchReactionGraphQLInterfaces$ReactionStoryAttachmentActionFragment extends Parcelable, GraphQLVisitableModel, FetchReactionGraphQLInterfaces$ReactionViewNearbyFriendsActionFields, FetchReactionGraphQLInterfaces$ReactionViewNearbyFriendsNuxActionFields {
  @Nullable
  ImmutableList<? extends GraphQLReactionStoryActionStyle> getStyles();

  /**
   * This text uses the convertible text type, while ReactionAttachmentActionFragment uses the
   * common default text type.
   */
  @Nullable
  ConvertibleGraphQLInterfaces$ConvertibleTextWithEntitiesFields getText();

  @Nullable
  FetchReactionGraphQLInterfaces$ReactionStoryAttachmentActionFragment$Group getGroup();

  @Nullable
  FetchReactionGraphQLInterfaces$ReactionStoryAttachmentStoryFragment getStory();

  @Nullable
  FetchReactionGraphQLInterfaces$ReactionStoryAttachmentActionFragment$Page getPage();

  @Nullable
  FetchReactionGraphQLInterfaces$ReactionProfileFields getProfile();

  @Nonnull
  ImmutableList<? extends FetchReactionGraphQLInterfaces$ReactionStoryAttachmentActionFragment$RelatedUsers> getRelatedUsers();
}
