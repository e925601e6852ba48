package com.facebook.timeline.protocol;

import javax.annotation.Nullable;

/**
 * Mutable holder passed to the {@code TimelineFirstUnitsUserViewingSelfPlutoniumFieldsModel} constructor. Every field starts at its default.
 */
public final class FetchTimelineSectionGraphQLModels$TimelineFirstUnitsUserViewingSelfPlutoniumFieldsModel$Builder {
  @Nullable
  public FetchTimelineSectionGraphQLModels$TimelineFirstUnitsUserViewingSelfPlutoniumActorFieldsModel actor;
}
