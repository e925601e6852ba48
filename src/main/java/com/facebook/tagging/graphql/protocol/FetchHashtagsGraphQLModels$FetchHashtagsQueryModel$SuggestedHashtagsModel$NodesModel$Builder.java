package com.facebook.tagging.graphql.protocol;

import javax.annotation.Nullable;

/**
 * Mutable holder passed to the {@code NodesModel} constructor. Every field starts at its default.
 */
public final class FetchHashtagsGraphQLModels$FetchHashtagsQueryModel$SuggestedHashtagsModel$NodesModel$Builder {
  @Nullable
  public String id;
  @Nullable
  public String url;
  @Nullable
  public String name;
}
