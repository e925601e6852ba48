package com.facebook.crowdsourcing.protocol.graphql;

import com.google.common.collect.ImmutableList;
import javax.annotation.Nullable;

/**
 * Mutable holder passed to the {@code FieldSectionsModel} constructor. Every field starts at its default.
 */
public final class SuggestEditsModels$SuggestEditsSectionModel$FieldSectionsModel$Builder {
  @Nullable
  public ImmutableList<SuggestEditsModels$SuggestEditsSectionModel$FieldSectionsModel$EdgesModel> edges;
}
