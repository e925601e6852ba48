package com.facebook.crowdsourcing.protocol.graphql;

import javax.annotation.Nullable;

/**
 * Mutable holder passed to the {@code CrowdsourcedFieldModel} constructor. Every field starts at its default.
 */
public final class SuggestEditsModels$CrowdsourcedFieldModel$Builder {
  public boolean isCrowdsourceable;
  @Nullable
  public SuggestEditsModels$CrowdsourcedFieldModel$UserValuesModel userValues;
}
