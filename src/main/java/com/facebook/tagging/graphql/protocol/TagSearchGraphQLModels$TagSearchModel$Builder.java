package com.facebook.tagging.graphql.protocol;

import javax.annotation.Nullable;

/**
 * Mutable holder passed to the {@code TagSearchModel} constructor. Every field starts at its default.
 */
public final class TagSearchGraphQLModels$TagSearchModel$Builder {
  @Nullable
  public TagSearchGraphQLModels$TagSearchModel$ResultsModel results;
}
