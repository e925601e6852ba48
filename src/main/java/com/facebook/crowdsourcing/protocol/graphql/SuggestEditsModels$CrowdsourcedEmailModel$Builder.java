package com.facebook.crowdsourcing.protocol.graphql;

import javax.annotation.Nullable;

/**
 * Mutable holder passed to the {@code CrowdsourcedEmailModel} constructor. Every field starts at its default.
 */
public final class SuggestEditsModels$CrowdsourcedEmailModel$Builder {
  @Nullable
  public String text;
}
