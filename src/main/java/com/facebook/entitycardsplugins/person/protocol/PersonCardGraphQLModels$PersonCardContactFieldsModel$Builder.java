package com.facebook.entitycardsplugins.person.protocol;

import javax.annotation.Nullable;

/**
 * Mutable holder passed to the {@code PersonCardContactFieldsModel} constructor. Every field starts at its default.
 */
public final class PersonCardGraphQLModels$PersonCardContactFieldsModel$Builder {
  @Nullable
  public String id;
  @Nullable
  public PersonCardGraphQLModels$PersonCardRepresentedProfileFieldsModel representedProfile;
}
