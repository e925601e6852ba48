package com.facebook.crowdsourcing.protocol.graphql;

import javax.annotation.Nullable;

/**
 * Mutable holder passed to the {@code CrowdsourcedLocatedInModel} constructor. Every field starts at its default.
 */
public final class SuggestEditsModels$CrowdsourcedLocatedInModel$Builder {
  @Nullable
  public SuggestEditsModels$CrowdsourcedLocatedInModel$ParentPlaceModel parentPlace;
}
