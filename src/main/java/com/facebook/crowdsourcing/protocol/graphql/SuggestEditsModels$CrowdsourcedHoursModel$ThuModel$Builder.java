package com.facebook.crowdsourcing.protocol.graphql;

/**
 * Mutable holder passed to the {@code ThuModel} constructor. Every field starts at its default.
 */
public final class SuggestEditsModels$CrowdsourcedHoursModel$ThuModel$Builder {
  public long start;
  public long end;
}
