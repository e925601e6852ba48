package com.facebook.contacts.util;

import com.facebook.contacts.graphql.Contact;
import com.facebook.contacts.server.FetchContactResult;
import com.facebook.fbservice.service.OperationResult;
import com.google.common.base.Function;

import javax.annotation.Nullable;

class ContactFetchUtil$1 implements Function<OperationResult, Contact> {
  ContactFetchUtil$1(ContactFetchUtil paramContactFetchUtil) {
  }

  @Override
  public Contact apply(@Nullable OperationResult paramOperationResult) {
    return toContact(paramOperationResult);
  }

  /**
   * A null result yields null instead of throwing. Otherwise the payload is cast to
   * FetchContactResult, and any other type throws ClassCastException.
   */
  @Nullable
  private static Contact toContact(@Nullable OperationResult paramOperationResult) {
    if (paramOperationResult == null)
      return null;
    return ((FetchContactResult) paramOperationResult.getResultData()).getContact();
  }
}
