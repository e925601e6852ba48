package com.facebook.crowdsourcing.protocol.graphql;

/**
 * Mutable holder passed to the {@code WedModel} constructor. Every field starts at its default.
 */
public final class SuggestEditsModels$CrowdsourcedHoursModel$WedModel$Builder {
  public long start;
  public long end;
}
