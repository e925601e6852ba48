/*
 * Builds a RegistrationHandler from the injector, looking up its runner, three API methods and
 * device id holder again on every get call.
 */
package com.facebook.push.registration;

import com.facebook.device_id.UniqueIdForDeviceHolder;
import com.facebook.http.protocol.ApiMethodRunner;
import com.facebook.http.protocol.ApiMethodRunnerImpl;
import com.facebook.inject.AbstractProvider;
import com.facebook.push.fbpushtoken.RegisterPushTokenMethod;
import com.facebook.push.fbpushtoken.UnregisterPushTokenMethod;

public final class RegistrationHandlerAutoProvider extends AbstractProvider<RegistrationHandler> {
  @Override
  public RegistrationHandler get() {
    // The runner comes from ApiMethodRunnerImpl's own getInstance and is cast to the interface
    // type; arguments follow the constructor's order.
    return new RegistrationHandler(
        (ApiMethodRunner) ApiMethodRunnerImpl.getInstance(this),
        getInstance(RegisterPushTokenMethod.class),
        getInstance(UnregisterPushTokenMethod.class),
        getInstance(ReportAppDeletionMethod.class),
        UniqueIdForDeviceHolder.getInstance(this));
  }
}
