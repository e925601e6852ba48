package com.facebook.tagging.graphql.protocol;

import javax.annotation.Nullable;

/**
 * Mutable holder passed to the {@code FetchHashtagsQueryModel} constructor. Every field starts at its default.
 */
public final class FetchHashtagsGraphQLModels$FetchHashtagsQueryModel$Builder {
  @Nullable
  public FetchHashtagsGraphQLModels$FetchHashtagsQueryModel$SuggestedHashtagsModel suggestedHashtags;
}
