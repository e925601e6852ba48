/*
 * Assisted provider: the caller passes the push service type, and the injector supplies the
 * preference selector and server registrar for a new RegistrarHelper.
 */
package com.facebook.push.registration;

import com.facebook.inject.AbstractAssistedProvider;
import com.facebook.push.externalcloud.PushPreferenceSelector;

/**
 * Makes the registrar helper of a push service.
 */
public class RegistrarHelperProvider extends AbstractAssistedProvider<RegistrarHelper> {
  public RegistrarHelper get(ServiceType serviceType) {
    // Each call builds a new helper, and nothing is cached per service type.
    return new RegistrarHelper(
        serviceType,
        getInstance(PushPreferenceSelector.class),
        getInstance(FacebookPushServerRegistrar.class));
  }
}
