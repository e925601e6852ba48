package com.facebook.entitycardsplugins.person.protocol;

import javax.annotation.Nullable;

/**
 * Mutable holder passed to the {@code PersonCardContextUserFieldsModel} constructor. Every field starts at its default.
 */
public final class PersonCardGraphQLModels$PersonCardContextUserFieldsModel$Builder {
  @Nullable
  public PersonCardGraphQLModels$PersonCardContextUserFieldsModel$TimelineContextItemsModel timelineContextItems;
}
