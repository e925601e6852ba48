package com.facebook.profile.inforequest.graphql;

import javax.annotation.Nullable;

/**
 * Mutable holder passed to the {@code PhoneNumberModel} constructor. Every field starts at its default.
 */
public final class ProfileRequestableFieldsGraphQLModels$ProfilePhoneNumbersModel$AllPhonesModel$PhoneNumberModel$Builder {
  @Nullable
  public String displayNumber;
  @Nullable
  public String universalNumber;
}
