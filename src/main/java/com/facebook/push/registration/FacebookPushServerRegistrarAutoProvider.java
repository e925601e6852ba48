/*
 * Builds a FacebookPushServerRegistrar for the injector from the operation factory that starts the
 * registration operations and the analytics logger that records their outcomes.
 */
package com.facebook.push.registration;

import com.facebook.fbservice.ops.BlueServiceOperationFactory;
import com.facebook.inject.AbstractProvider;
import com.facebook.push.analytics.PushNotifAnalyticsLogger;

public final class FacebookPushServerRegistrarAutoProvider
    extends AbstractProvider<FacebookPushServerRegistrar> {
  @Override
  public FacebookPushServerRegistrar get() {
    return new FacebookPushServerRegistrar(
        BlueServiceOperationFactory.getInstance(this),
        getInstance(PushNotifAnalyticsLogger.class));
  }
}
