/*
 * Provider that builds a new operation handler, with a freshly created set of platform operations,
 * on each get call.
 */
package com.facebook.platform.common.server;

import com.facebook.inject.AbstractProvider;

public final class PlatformOperationHandlerAutoProvider extends AbstractProvider<PlatformOperationHandler> {

@Override
public PlatformOperationHandler get() {
return createPlatformOperationHandler();
}

public PlatformOperationHandler createPlatformOperationHandler() {
  // Passes itself as the injector used to create the operations.
  return new PlatformOperationHandler(
  STATICDI_MULTIBIND_PROVIDER$PlatformOperation.createPlatformOperations(this)
  );
}

}
