package com.facebook.contacts.graphql;

/**
 * The field values a ContactGraphQLModels$ContactsPageInfoModel is made from; an empty builder holds the defaults.
 */
public class ContactGraphQLModels$ContactsPageInfoModel$Builder {
  public String endCursor;
  public boolean hasNextPage;
}
