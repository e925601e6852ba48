/*
 * Creates a new ApiMethodRunnerImpl on each get(), backed by the SingleMethodRunnerImpl that the
 * injector provides.
 */
package com.facebook.http.protocol;

import com.facebook.inject.AbstractProvider;

public final class ApiMethodRunnerImplAutoProvider extends AbstractProvider<ApiMethodRunnerImpl> {
  @Override
  public ApiMethodRunnerImpl get() {
    return new ApiMethodRunnerImpl(getInstance(SingleMethodRunnerImpl.class));
  }
}
