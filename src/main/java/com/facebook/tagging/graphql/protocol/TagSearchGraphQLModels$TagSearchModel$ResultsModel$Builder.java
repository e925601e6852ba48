package com.facebook.tagging.graphql.protocol;

import com.google.common.collect.ImmutableList;

import javax.annotation.Nullable;

/**
 * Mutable holder passed to the {@code ResultsModel} constructor. Every field starts at its default.
 */
public final class TagSearchGraphQLModels$TagSearchModel$ResultsModel$Builder {
  @Nullable
  public ImmutableList<TagSearchGraphQLModels$FBTagSearchProfileModel> nodes;
}
