/*
 * Hands the injector a newly constructed ToggleEventJoinMethod on each get call.
 */
package com.facebook.api.ufiservices;

import com.facebook.inject.AbstractProvider;

public final class ToggleEventJoinMethodAutoProvider extends AbstractProvider<ToggleEventJoinMethod> {
  @Override
  public ToggleEventJoinMethod get() {
    return new ToggleEventJoinMethod();
  }
}
