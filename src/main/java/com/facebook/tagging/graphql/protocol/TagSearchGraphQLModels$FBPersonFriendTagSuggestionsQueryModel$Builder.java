package com.facebook.tagging.graphql.protocol;

import javax.annotation.Nullable;

/**
 * Mutable holder passed to the {@code FBPersonFriendTagSuggestionsQueryModel} constructor. Every field starts at its default.
 */
public final class TagSearchGraphQLModels$FBPersonFriendTagSuggestionsQueryModel$Builder {
  @Nullable
  public TagSearchGraphQLModels$FBPersonFriendTagSuggestionsQueryModel$SuggestedWithTagsModel suggestedWithTags;
}
