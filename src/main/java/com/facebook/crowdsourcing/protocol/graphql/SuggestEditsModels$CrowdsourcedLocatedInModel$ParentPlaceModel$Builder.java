package com.facebook.crowdsourcing.protocol.graphql;

import javax.annotation.Nullable;

/**
 * Mutable holder passed to the {@code ParentPlaceModel} constructor. Every field starts at its default.
 */
public final class SuggestEditsModels$CrowdsourcedLocatedInModel$ParentPlaceModel$Builder {
  @Nullable
  public String id;
  @Nullable
  public String url;
  @Nullable
  public String name;
}
