/*
 * Hands the injector a new token removal method on each get; the method takes no dependencies.
 */
package com.facebook.push.fbpushtoken;

import com.facebook.inject.AbstractProvider;

public final class UnregisterPushTokenMethodAutoProvider extends AbstractProvider<UnregisterPushTokenMethod> {
  @Override
  public UnregisterPushTokenMethod get() {
    return new UnregisterPushTokenMethod();
  }
}
