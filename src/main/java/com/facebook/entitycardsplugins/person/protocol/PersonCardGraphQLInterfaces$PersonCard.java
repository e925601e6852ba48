/*
 * Read-only view of a person card model that can be parceled and walked by a visitor. It exposes
 * the card's phone list and person id, and either may be null.
 */
package com.facebook.entitycardsplugins.person.protocol;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.facebook.profile.inforequest.graphql.ProfileRequestableFieldsGraphQLInterfaces$ProfilePhoneNumbers$AllPhones;
import com.google.common.collect.ImmutableList;

import javax.annotation.Nullable;

public interface PersonCardGraphQLInterfaces$PersonCard extends Parcelable, GraphQLVisitableModel {
  @Nullable
  ImmutableList<? extends ProfileRequestableFieldsGraphQLInterfaces$ProfilePhoneNumbers$AllPhones> getAllPhones();

  @Nullable
  String getPersonId();
}
