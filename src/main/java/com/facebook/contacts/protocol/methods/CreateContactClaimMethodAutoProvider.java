/*
 * Each call to get builds a new CreateContactClaimMethod, whose constructor takes no dependencies
 * from the injector.
 */
package com.facebook.contacts.protocol.methods;

import com.facebook.inject.AbstractProvider;

/**
 * Provider for {@link CreateContactClaimMethod}.
 */
public final class CreateContactClaimMethodAutoProvider extends AbstractProvider<CreateContactClaimMethod> {
  @Override
  public CreateContactClaimMethod get() {
    return new CreateContactClaimMethod();
  }
}
