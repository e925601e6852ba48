package com.facebook.entitycardsplugins.person.protocol;

import javax.annotation.Nullable;

/**
 * Mutable holder passed to the {@code AlbumModel} constructor. Every field starts at its default.
 */
public final class PersonCardGraphQLModels$PersonCardContextItemNodeModel$AlbumModel$Builder {
  @Nullable
  public String id;
}
