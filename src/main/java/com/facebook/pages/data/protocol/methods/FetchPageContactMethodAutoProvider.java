/*
 * Lets the injector supply FetchPageContactMethod through its getInstance, with this provider as
 * injector.
 */
package com.facebook.pages.data.protocol.methods;

import com.facebook.inject.AbstractProvider;

public final class FetchPageContactMethodAutoProvider extends AbstractProvider<FetchPageContactMethod> {
  @Override
  public FetchPageContactMethod get() {
    return FetchPageContactMethod.getInstance(this);
  }
}
