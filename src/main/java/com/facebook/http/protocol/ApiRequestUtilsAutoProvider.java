/*
 * Creates a new ApiRequestUtils on each get(); the class takes no constructor arguments.
 */
package com.facebook.http.protocol;

import com.facebook.inject.AbstractProvider;

public final class ApiRequestUtilsAutoProvider extends AbstractProvider<ApiRequestUtils> {
  @Override
  public ApiRequestUtils get() {
    return new ApiRequestUtils();
  }
}
