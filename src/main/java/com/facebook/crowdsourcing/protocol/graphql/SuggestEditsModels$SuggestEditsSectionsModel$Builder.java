package com.facebook.crowdsourcing.protocol.graphql;

import javax.annotation.Nullable;

/**
 * Mutable holder passed to the {@code SuggestEditsSectionsModel} constructor. Every field starts at its default.
 */
public final class SuggestEditsModels$SuggestEditsSectionsModel$Builder {
  @Nullable
  public SuggestEditsModels$SuggestEditsSectionsModel$CrowdsourcingSuggestEditsCardsModel crowdsourcingSuggestEditsCards;
}
