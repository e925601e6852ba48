/*
 * Hands the injector a new ToggleLikeMethod on each get call.
 */
package com.facebook.api.ufiservices;

import com.facebook.inject.AbstractProvider;

public final class ToggleLikeMethodAutoProvider extends AbstractProvider<ToggleLikeMethod> {
  @Override
  public ToggleLikeMethod get() {
    return new ToggleLikeMethod();
  }
}
