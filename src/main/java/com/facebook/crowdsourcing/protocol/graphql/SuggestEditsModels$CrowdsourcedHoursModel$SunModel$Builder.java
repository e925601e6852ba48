package com.facebook.crowdsourcing.protocol.graphql;

/**
 * Mutable holder passed to the {@code SunModel} constructor. Every field starts at its default.
 */
public final class SuggestEditsModels$CrowdsourcedHoursModel$SunModel$Builder {
  public long start;
  public long end;
}
