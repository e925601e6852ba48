package com.facebook.crowdsourcing.protocol.graphql;

/**
 * Mutable holder passed to the {@code MonModel} constructor. Every field starts at its default.
 */
public final class SuggestEditsModels$CrowdsourcedHoursModel$MonModel$Builder {
  public long start;
  public long end;
}
