package com.facebook.tagging.graphql.protocol;

import javax.annotation.Nullable;

/**
 * Mutable holder passed to the {@code ProfilePictureModel} constructor. Every field starts at its default.
 */
public final class TagSearchGraphQLModels$FBPersonFriendTagSuggestionsQueryModel$SuggestedWithTagsModel$EdgesModel$NodeModel$ProfilePictureModel$Builder {
  @Nullable
  public String uri;
}
