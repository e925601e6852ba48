package com.facebook.crowdsourcing.protocol.graphql;

import javax.annotation.Nullable;

/**
 * Mutable holder passed to the {@code PageModel} constructor. Every field starts at its default.
 */
public final class SuggestEditsModels$CrowdsourcedCategoryModel$PageModel$Builder {
  @Nullable
  public String id;
  @Nullable
  public String url;
  @Nullable
  public String name;
}
