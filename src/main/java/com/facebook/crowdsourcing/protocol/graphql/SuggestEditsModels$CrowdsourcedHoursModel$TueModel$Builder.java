package com.facebook.crowdsourcing.protocol.graphql;

/**
 * Mutable holder passed to the {@code TueModel} constructor. Every field starts at its default.
 */
public final class SuggestEditsModels$CrowdsourcedHoursModel$TueModel$Builder {
  public long start;
  public long end;
}
