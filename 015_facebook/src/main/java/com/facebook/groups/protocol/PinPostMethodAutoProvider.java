/*
 * Supplies PinPostMethod instances: get delegates to createPinPostMethod, which builds a new one
 * with no arguments on each call.
 */
package com.facebook.groups.protocol;

import com.facebook.inject.AbstractProvider;

public final class PinPostMethodAutoProvider extends AbstractProvider<PinPostMethod> {
  @Override
  public PinPostMethod get() {
    return createPinPostMethod();
  }

  public PinPostMethod createPinPostMethod() {
    return new PinPostMethod(
);
  }
}
