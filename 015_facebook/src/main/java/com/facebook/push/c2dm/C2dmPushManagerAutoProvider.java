/*
 * Supplies the injector with a new C2dmPushManager on every get call, wiring in lazily resolved
 * C2DM and push-server registrars, a provider for the logged-in user id, and the shared push
 * service selector.
 */
package com.facebook.push.c2dm;

import com.facebook.auth.annotations.LoggedInUserId;
import com.facebook.inject.AbstractProvider;
import com.facebook.push.externalcloud.PushServiceSelector;
import com.facebook.push.registration.FacebookPushServerRegistrar;

public final class C2dmPushManagerAutoProvider extends AbstractProvider<C2dmPushManager> {
  @Override
  public C2dmPushManager get() {
    return create();
  }

  public C2dmPushManager create() {
    return new C2dmPushManager(
        getLazy(C2DMRegistrar.class),
        getLazy(FacebookPushServerRegistrar.class),
        getProviderWithAnnotation(String.class, LoggedInUserId.class),
        getInstance(PushServiceSelector.class));
  }
}
