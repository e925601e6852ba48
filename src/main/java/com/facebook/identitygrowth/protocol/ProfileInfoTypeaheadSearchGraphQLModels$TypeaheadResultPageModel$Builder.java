package com.facebook.identitygrowth.protocol;

import com.google.common.collect.ImmutableList;

import javax.annotation.Nullable;

/**
 * Mutable holder passed to the {@code TypeaheadResultPageModel} constructor. Every field starts at its default.
 */
public final class ProfileInfoTypeaheadSearchGraphQLModels$TypeaheadResultPageModel$Builder {
  @Nullable
  public String id;
  @Nullable
  public String name;
  @Nullable
  public ImmutableList<String> categoryNames;
  @Nullable
  public ProfileInfoTypeaheadSearchGraphQLModels$TypeaheadResultPageModel$ProfilePictureModel profilePicture;
  @Nullable
  public ProfileInfoTypeaheadSearchGraphQLModels$TypeaheadResultPageModel$AddressModel address;
}
