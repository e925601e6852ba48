package com.facebook.contacts.graphql;

/**
 * The field values a ContactGraphQLModels$ContactsSyncFullModel$PageInfoModel is made from; an empty builder holds the defaults.
 */
public class ContactGraphQLModels$ContactsSyncFullModel$PageInfoModel$Builder {
  public String deltaCursor;
  public String endCursor;
  public boolean hasNextPage;
}
