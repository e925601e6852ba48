/*
 * Returns a new listener on each get(); the listener has no dependencies, so nothing is read from
 * the injector.
 */
package com.facebook.location;

import com.facebook.inject.AbstractProvider;

public final class GooglePlayFbLocationPassiveListenerAutoProvider extends AbstractProvider<GooglePlayFbLocationPassiveListener> {
  @Override
  public GooglePlayFbLocationPassiveListener get() {
    return new GooglePlayFbLocationPassiveListener();
  }
}
