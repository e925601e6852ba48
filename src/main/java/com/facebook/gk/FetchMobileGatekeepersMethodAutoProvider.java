/*
 * Creates the method with the provider of the String bound under DeviceIdForGKs, so each request
 * reads the current id.
 */
package com.facebook.gk;

import com.facebook.gk.annotations.DeviceIdForGKs;
import com.facebook.inject.AbstractProvider;

public final class FetchMobileGatekeepersMethodAutoProvider
    extends AbstractProvider<FetchMobileGatekeepersMethod> {

  @Override
  public FetchMobileGatekeepersMethod get() {
    return new FetchMobileGatekeepersMethod(getProviderWithAnnotation(String.class, DeviceIdForGKs.class));
  }
}
