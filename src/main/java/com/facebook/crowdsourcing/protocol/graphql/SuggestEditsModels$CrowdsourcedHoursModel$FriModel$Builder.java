package com.facebook.crowdsourcing.protocol.graphql;

/**
 * Mutable holder passed to the {@code FriModel} constructor. Every field starts at its default.
 */
public final class SuggestEditsModels$CrowdsourcedHoursModel$FriModel$Builder {
  public long start;
  public long end;
}
