/*
 * Each call to get builds a new FetchVoipInfoMethod; its constructor takes nothing from the
 * injector.
 */
package com.facebook.contacts.protocol.methods;

import com.facebook.inject.AbstractProvider;

/**
 * Provider for {@link FetchVoipInfoMethod}.
 */
public final class FetchVoipInfoMethodAutoProvider extends AbstractProvider<FetchVoipInfoMethod> {
  @Override
  public FetchVoipInfoMethod get() {
    return new FetchVoipInfoMethod();
  }
}
