package com.facebook.crowdsourcing.protocol.graphql;

import javax.annotation.Nullable;

/**
 * Mutable holder passed to the {@code CrowdsourcedPhoneModel} constructor. Every field starts at its default.
 */
public final class SuggestEditsModels$CrowdsourcedPhoneModel$Builder {
  @Nullable
  public String text;
}
