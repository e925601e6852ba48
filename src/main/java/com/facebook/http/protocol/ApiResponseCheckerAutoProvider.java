/*
 * Creates a new ApiResponseChecker on each get(), passing it the ObjectMapper that the injector
 * provides for parsing response bodies.
 */
package com.facebook.http.protocol;

import com.facebook.inject.AbstractProvider;
import com.fasterxml.jackson.databind.ObjectMapper;

public final class ApiResponseCheckerAutoProvider extends AbstractProvider<ApiResponseChecker> {
  @Override
  public ApiResponseChecker get() {
    return new ApiResponseChecker(getInstance(ObjectMapper.class));
  }
}
