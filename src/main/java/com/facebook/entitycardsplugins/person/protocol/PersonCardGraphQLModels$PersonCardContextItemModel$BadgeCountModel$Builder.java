package com.facebook.entitycardsplugins.person.protocol;

import javax.annotation.Nullable;

/**
 * Mutable holder passed to the {@code BadgeCountModel} constructor. Every field starts at its default.
 */
public final class PersonCardGraphQLModels$PersonCardContextItemModel$BadgeCountModel$Builder {
  public int count;
}
