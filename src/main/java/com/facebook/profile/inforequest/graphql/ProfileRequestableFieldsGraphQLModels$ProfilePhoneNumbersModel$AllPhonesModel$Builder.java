package com.facebook.profile.inforequest.graphql;

import com.facebook.graphql.enums.GraphQLPhoneType;

import javax.annotation.Nullable;

/**
 * Mutable holder passed to the {@code AllPhonesModel} constructor. Every field starts at its default.
 */
public final class ProfileRequestableFieldsGraphQLModels$ProfilePhoneNumbersModel$AllPhonesModel$Builder {
  @Nullable
  public GraphQLPhoneType phoneType;
  @Nullable
  public ProfileRequestableFieldsGraphQLModels$ProfilePhoneNumbersModel$AllPhonesModel$PhoneNumberModel phoneNumber;
}
