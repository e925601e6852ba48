/*
 * Each call to get builds a new FetchContactsMethod; its constructor takes nothing from the
 * injector.
 */
package com.facebook.contacts.protocol.methods;

import com.facebook.inject.AbstractProvider;

/**
 * Provider for {@link FetchContactsMethod}.
 */
public final class FetchContactsMethodAutoProvider extends AbstractProvider<FetchContactsMethod> {
  @Override
  public FetchContactsMethod get() {
    return new FetchContactsMethod();
  }
}
