/*
 * Hands the injector a new token registration method on each get; the method takes no
 * dependencies.
 */
package com.facebook.push.fbpushtoken;

import com.facebook.inject.AbstractProvider;

public final class RegisterPushTokenMethodAutoProvider extends AbstractProvider<RegisterPushTokenMethod> {
  @Override
  public RegisterPushTokenMethod get() {
    return new RegisterPushTokenMethod();
  }
}
