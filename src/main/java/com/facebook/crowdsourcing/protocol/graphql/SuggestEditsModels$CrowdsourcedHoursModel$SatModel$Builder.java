package com.facebook.crowdsourcing.protocol.graphql;

/**
 * Mutable holder passed to the {@code SatModel} constructor. Every field starts at its default.
 */
public final class SuggestEditsModels$CrowdsourcedHoursModel$SatModel$Builder {
  public long start;
  public long end;
}
