/*
 * Injector factory that creates a PrimaryPushTokenHolder per get call, handing it the preference
 * selector and service selector instances from the injector.
 */
package com.facebook.push.externalcloud;

import com.facebook.inject.AbstractProvider;

public final class PrimaryPushTokenHolderAutoProvider extends AbstractProvider<PrimaryPushTokenHolder> {
  @Override
  public PrimaryPushTokenHolder get() {
    return create();
  }

  public PrimaryPushTokenHolder create() {
    return new PrimaryPushTokenHolder(
        getInstance(PushPreferenceSelector.class),
        getInstance(PushServiceSelector.class));
  }
}
