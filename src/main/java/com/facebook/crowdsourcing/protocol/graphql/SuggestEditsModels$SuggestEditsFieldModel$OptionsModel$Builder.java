package com.facebook.crowdsourcing.protocol.graphql;

import com.google.common.collect.ImmutableList;
import javax.annotation.Nullable;

/**
 * Mutable holder passed to the {@code OptionsModel} constructor. Every field starts at its default.
 */
public final class SuggestEditsModels$SuggestEditsFieldModel$OptionsModel$Builder {
  @Nullable
  public ImmutableList<SuggestEditsModels$SuggestEditsFieldModel$OptionsModel$EdgesModel> edges;
}
