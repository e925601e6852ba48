package com.facebook.contacts.graphql;

import com.google.common.collect.ImmutableList;

/**
 * The field values a ContactGraphQLModels$ContactsSyncFullModel is made from; an empty builder
 * holds the defaults.
 */
public class ContactGraphQLModels$ContactsSyncFullModel$Builder {
  public ImmutableList<ContactGraphQLModels$ContactModel> nodes;
  public ContactGraphQLModels$ContactsSyncFullModel$PageInfoModel pageInfo;
}
