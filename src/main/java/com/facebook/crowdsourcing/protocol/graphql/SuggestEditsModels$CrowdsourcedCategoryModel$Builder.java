package com.facebook.crowdsourcing.protocol.graphql;

import javax.annotation.Nullable;

/**
 * Mutable holder passed to the {@code CrowdsourcedCategoryModel} constructor. Every field starts at its default.
 */
public final class SuggestEditsModels$CrowdsourcedCategoryModel$Builder {
  @Nullable
  public SuggestEditsModels$CrowdsourcedCategoryModel$PageModel page;
}
