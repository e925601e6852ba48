/*
 * Hands the injector a new ContactsGraphQlParams on each get call, with nothing else to supply.
 */
package com.facebook.contacts.graphql;

import com.facebook.inject.AbstractProvider;

/**
 * Provider for {@link ContactsGraphQlParams}.
 */
public final class ContactsGraphQlParamsAutoProvider extends AbstractProvider<ContactsGraphQlParams> {
  @Override
  public ContactsGraphQlParams get() {
    return new ContactsGraphQlParams();
  }
}
