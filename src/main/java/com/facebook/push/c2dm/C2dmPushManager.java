package com.facebook.push.c2dm;

import com.facebook.inject.Lazy;
import com.facebook.push.externalcloud.PushServiceSelector;
import com.facebook.push.registration.FacebookPushServerRegistrar;

import javax.inject.Provider;

/**
 * The cloud-messaging push service's manager: its registrar, the registrar that tells the
 * server about the token, the logged-in user and the selector that picks the push service.
 * Registrars are lazy, built on first use; the user id is read on each use.
 */
public class C2dmPushManager {
  private final Lazy<C2DMRegistrar> c2dmRegistrar;
  private final Lazy<FacebookPushServerRegistrar> pushServerRegistrar;
  private final Provider<String> loggedInUserIdProvider;
  private final PushServiceSelector pushServiceSelector;

  public C2dmPushManager(
      Lazy<C2DMRegistrar> c2dmRegistrar,
      Lazy<FacebookPushServerRegistrar> pushServerRegistrar,
      Provider<String> loggedInUserIdProvider,
      PushServiceSelector pushServiceSelector) {
    this.c2dmRegistrar = c2dmRegistrar;
    this.pushServerRegistrar = pushServerRegistrar;
    this.loggedInUserIdProvider = loggedInUserIdProvider;
    this.pushServiceSelector = pushServiceSelector;
  }
}
