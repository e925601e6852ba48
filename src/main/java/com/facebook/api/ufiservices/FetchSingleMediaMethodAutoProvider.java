/*
 * Hands the injector a newly constructed FetchSingleMediaMethod on each get call.
 */
package com.facebook.api.ufiservices;

import com.facebook.inject.AbstractProvider;

public final class FetchSingleMediaMethodAutoProvider extends AbstractProvider<FetchSingleMediaMethod> {
  @Override
  public FetchSingleMediaMethod get() {
    return new FetchSingleMediaMethod();
  }
}
