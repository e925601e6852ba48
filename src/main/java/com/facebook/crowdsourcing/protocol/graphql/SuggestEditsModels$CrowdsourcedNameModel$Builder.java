package com.facebook.crowdsourcing.protocol.graphql;

import javax.annotation.Nullable;

/**
 * Mutable holder passed to the {@code CrowdsourcedNameModel} constructor. Every field starts at its default.
 */
public final class SuggestEditsModels$CrowdsourcedNameModel$Builder {
  @Nullable
  public String text;
}
