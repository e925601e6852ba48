/*
 * Guava Function that ContactFetchUtil.fetchContact uses to reduce a finished fetch_contact
 * operation to its Contact. A null OperationResult gives a null Contact rather than an exception.
 */
package com.facebook.contacts.util;

import com.facebook.contacts.graphql.Contact;
import com.facebook.contacts.server.FetchContactResult;
import com.facebook.fbservice.service.OperationResult;
import com.google.common.base.Function;

import javax.annotation.Nullable;

class ContactFetchUtil$1 implements Function<OperationResult, Contact> {
  ContactFetchUtil$1(ContactFetchUtil contactFetchUtil) {
  }

  @Override
  public Contact apply(@Nullable OperationResult result) {
    return toContact(result);
  }

  @Nullable
  private static Contact toContact(@Nullable OperationResult result) {
    if (result == null)
      return null;
    // The cast assumes the operation stored a FetchContactResult; any other result data type
    // throws ClassCastException here.
    return ((FetchContactResult) result.getResultData()).getContact();
  }
}
