package com.facebook.crowdsourcing.protocol.graphql;

import javax.annotation.Nullable;

/**
 * Mutable holder passed to the {@code CrowdsourcedWebsiteModel} constructor. Every field starts at its default.
 */
public final class SuggestEditsModels$CrowdsourcedWebsiteModel$Builder {
  @Nullable
  public String text;
}
