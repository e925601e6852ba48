/*
 * Builds a ServiceSubscriptionStore for the injector. Context comes from getInstance, while
 * FileUtil is fetched through its own getInstance with this provider.
 */
package com.facebook.push.mqtt.service;

import android.content.Context;

import com.facebook.common.file.FileUtil;
import com.facebook.inject.AbstractProvider;

public final class ServiceSubscriptionStoreAutoProvider
    extends AbstractProvider<ServiceSubscriptionStore> {

  @Override
  public ServiceSubscriptionStore get() {
    return new ServiceSubscriptionStore(
        getInstance(Context.class),
        FileUtil.getInstance(this));
  }
}
