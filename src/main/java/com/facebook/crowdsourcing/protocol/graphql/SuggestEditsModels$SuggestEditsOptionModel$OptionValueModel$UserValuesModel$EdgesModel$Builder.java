package com.facebook.crowdsourcing.protocol.graphql;

import javax.annotation.Nullable;

/**
 * Mutable holder passed to the {@code EdgesModel} constructor. Every field starts at its default.
 */
public final class SuggestEditsModels$SuggestEditsOptionModel$OptionValueModel$UserValuesModel$EdgesModel$Builder {
  @Nullable
  public SuggestEditsModels$SuggestEditsOptionModel$OptionValueModel$UserValuesModel$EdgesModel$NodeModel node;
}
