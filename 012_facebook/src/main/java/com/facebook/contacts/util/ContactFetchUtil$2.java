/*
 * Guava Function that fetchCachedContact uses to pull the Contact out of a finished fetch_contact
 * operation. Unlike ContactFetchUtil$1 it has no null check.
 */
package com.facebook.contacts.util;

import com.facebook.contacts.graphql.Contact;
import com.facebook.contacts.server.FetchContactResult;
import com.facebook.fbservice.service.OperationResult;
import com.google.common.base.Function;

class ContactFetchUtil$2 implements Function<OperationResult, Contact> {
  ContactFetchUtil$2(ContactFetchUtil contactFetchUtil) {
  }

  @Override
  public Contact apply(OperationResult result) {
    return toContact(result);
  }

  private static Contact toContact(OperationResult result) {
    // A null result throws NullPointerException here, and result data of another type throws
    // ClassCastException.
    FetchContactResult fetchContactResult = (FetchContactResult) result.getResultData();
    return fetchContactResult.getContact();
  }
}
