package com.facebook.crowdsourcing.protocol.graphql;

import com.google.common.collect.ImmutableList;
import javax.annotation.Nullable;

/**
 * Mutable holder passed to the {@code UserValuesModel} constructor. Every field starts at its default.
 */
public final class SuggestEditsModels$SuggestEditsOptionModel$OptionValueModel$UserValuesModel$Builder {
  @Nullable
  public ImmutableList<SuggestEditsModels$SuggestEditsOptionModel$OptionValueModel$UserValuesModel$EdgesModel> edges;
}
