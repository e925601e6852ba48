/*
 * Adds a device_id parameter, taken from the injected provider, to the gatekeeper request. Also
 * offers a Lazy that creates the method from an injector on first use.
 */
package com.facebook.gk;

import com.facebook.gk.annotations.DeviceIdForGKs;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;

import java.util.List;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Provider;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * The gatekeeper fetch that also names the device, so a sessionless fetch is answered per device.
 */
public class FetchMobileGatekeepersMethod extends FetchGatekeepersMethod {

  @Nullable private final Provider<String> deviceIdProvider;

  @Inject
  public FetchMobileGatekeepersMethod(@DeviceIdForGKs @Nullable Provider<String> deviceIdProvider) {
    this.deviceIdProvider = deviceIdProvider;
  }

  /**
   * Each returned Lazy asks the injector once, on its first get, and then keeps that instance. get
   * is synchronized so two threads cannot both create one.
   */
  public static Lazy<FetchMobileGatekeepersMethod> getLazy(final InjectorLike injector) {
    return new Lazy<FetchMobileGatekeepersMethod>() {
      private FetchMobileGatekeepersMethod instance;

      @Override
      public synchronized FetchMobileGatekeepersMethod get() {
        if (instance == null) {
          instance = injector.getInstance(FetchMobileGatekeepersMethod.class);
        }
        return instance;
      }
    };
  }

  @Override
  protected void addParams(List<NameValuePair> requestParams, FetchGatekeepersParams params) {
    // The provider is read on every request. The parameter is left out when there is no provider
    // or it gives null.
    String deviceId = deviceIdProvider == null ? null : deviceIdProvider.get();
    if (deviceId != null) {
      requestParams.add(new BasicNameValuePair("device_id", deviceId));
    }
  }
}
