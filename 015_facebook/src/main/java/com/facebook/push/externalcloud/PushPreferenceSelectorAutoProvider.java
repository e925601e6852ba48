/*
 * Injector factory that constructs a new PushPreferenceSelector on each get call, giving it the
 * PushTokenHolderProvider instance from the injector.
 */
package com.facebook.push.externalcloud;

import com.facebook.inject.AbstractProvider;
import com.facebook.push.fbpushtoken.PushTokenHolderProvider;

public final class PushPreferenceSelectorAutoProvider extends AbstractProvider<PushPreferenceSelector> {
  @Override
  public PushPreferenceSelector get() {
    return create();
  }

  public PushPreferenceSelector create() {
    return new PushPreferenceSelector(getInstance(PushTokenHolderProvider.class));
  }
}
