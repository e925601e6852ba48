package com.facebook.crowdsourcing.protocol.graphql;

import javax.annotation.Nullable;

/**
 * Mutable holder passed to the {@code SuggestEditsSectionModel} constructor. Every field starts at its default.
 */
public final class SuggestEditsModels$SuggestEditsSectionModel$Builder {
  @Nullable
  public String title;
  @Nullable
  public SuggestEditsModels$SuggestEditsSectionModel$FieldSectionsModel fieldSections;
}
