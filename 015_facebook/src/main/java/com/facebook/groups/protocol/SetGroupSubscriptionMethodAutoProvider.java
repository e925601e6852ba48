/*
 * Supplies SetGroupSubscriptionMethod instances: get calls createSetGroupSubscriptionMethod, which
 * constructs a fresh one with the no-argument constructor on every call.
 */
package com.facebook.groups.protocol;

import com.facebook.inject.AbstractProvider;

public final class SetGroupSubscriptionMethodAutoProvider extends AbstractProvider<SetGroupSubscriptionMethod> {
  @Override
  public SetGroupSubscriptionMethod get() {
    return createSetGroupSubscriptionMethod();
  }

  public SetGroupSubscriptionMethod createSetGroupSubscriptionMethod() {
    return new SetGroupSubscriptionMethod(
);
  }
}
