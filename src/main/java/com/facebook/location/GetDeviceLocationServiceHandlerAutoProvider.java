/*
 * Builds the handler around a provider of FbLocationOperation taken from this injector, not around
 * a single operation.
 */
package com.facebook.location;

import com.facebook.inject.AbstractProvider;

public final class GetDeviceLocationServiceHandlerAutoProvider extends AbstractProvider<GetDeviceLocationServiceHandler> {
  @Override
  public GetDeviceLocationServiceHandler get() {
    return new GetDeviceLocationServiceHandler(FbLocationOperation.getProvider(this));
  }
}
