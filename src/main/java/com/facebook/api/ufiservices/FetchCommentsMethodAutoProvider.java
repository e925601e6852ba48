/*
 * Hands the injector a newly constructed FetchCommentsMethod on each get call.
 */
package com.facebook.api.ufiservices;

import com.facebook.inject.AbstractProvider;

public final class FetchCommentsMethodAutoProvider extends AbstractProvider<FetchCommentsMethod> {
  @Override
  public FetchCommentsMethod get() {
    return new FetchCommentsMethod();
  }
}
