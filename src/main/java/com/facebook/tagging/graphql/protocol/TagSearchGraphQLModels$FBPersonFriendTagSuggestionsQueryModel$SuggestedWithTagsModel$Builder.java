package com.facebook.tagging.graphql.protocol;

import com.google.common.collect.ImmutableList;

import javax.annotation.Nullable;

/**
 * Mutable holder passed to the {@code SuggestedWithTagsModel} constructor. Every field starts at its default.
 */
public final class TagSearchGraphQLModels$FBPersonFriendTagSuggestionsQueryModel$SuggestedWithTagsModel$Builder {
  @Nullable
  public String tracking;
  @Nullable
  public ImmutableList<TagSearchGraphQLModels$FBPersonFriendTagSuggestionsQueryModel$SuggestedWithTagsModel$EdgesModel> edges;
}
