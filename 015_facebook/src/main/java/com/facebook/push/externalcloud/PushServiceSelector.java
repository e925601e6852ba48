/*
 * Decides which push services this device can use. The constructor checks build fields once and
 * records one default service: ADM on Amazon devices, NNA on Stark or Nokia, else GCM. supports
 * answers from that set, except FBNS for the FB4A product on other devices, which the gatekeeper
 * decides on each call.
 */
package com.facebook.push.externalcloud;

import android.os.Build;

import com.facebook.common.util.TriState;
import com.facebook.config.application.Product;
import com.facebook.inject.Lazy;
import com.facebook.push.FbnsTokenRegistrationGateKeeper;
import com.facebook.push.fbns.FbnsRegistrar;
import com.facebook.push.registration.ServiceType;
import com.google.common.collect.Sets;

import java.util.HashSet;

import javax.inject.Inject;
import javax.inject.Provider;
import javax.inject.Singleton;

@Singleton
public class PushServiceSelector {
  /**
   * Holds exactly one entry, added by the constructor; nothing else writes to it.
   */
  private final HashSet<ServiceType> serviceTypes = Sets.newHashSet();
  private final Product product;
  private final Provider<TriState> registrationGateProvider;
  private final Lazy<FbnsRegistrar> fbnsRegistrar;

  @Inject
  public PushServiceSelector(
      Lazy<FbnsRegistrar> fbnsRegistrar,
      Product product,
      @FbnsTokenRegistrationGateKeeper Provider<TriState> registrationGateProvider) {
    this.product = product;
    this.registrationGateProvider = registrationGateProvider;
    this.fbnsRegistrar = fbnsRegistrar;

    if (isAmazonDevice()) {
      serviceTypes.add(ServiceType.ADM);
    } else if (isStarkOrNokia()) {
      serviceTypes.add(ServiceType.NNA);
    } else {
      // The google push service is the default
      serviceTypes.add(ServiceType.GCM);
    }
  }

  public boolean supports(ServiceType serviceType) {
    boolean supports;
    if (ServiceType.FBNS.equals(serviceType)
        && Product.FB4A.equals(product)
        && !isAmazonDevice()
        && !isStarkOrNokia()) {
      supports = TriState.YES.equals(registrationGateProvider.get());
      // Any gatekeeper value other than YES counts as off, and every such call asks the lazily
      // resolved FBNS registrar to unregister, so supports has a side effect.
      if (supports == false) {
        // the gatekeeper is off, so unregister from fbns
        fbnsRegistrar.get().unregister();
      }
    } else {
      supports = serviceTypes.contains(serviceType);
    }
    return supports;
  }

  @Deprecated
  public ServiceType getServiceType() {
    // Repeats the constructor's device checks instead of reading the set, so it gives the same
    // service that set holds.
    return isAmazonDevice() ?
        ServiceType.ADM : (isStarkOrNokia() ? ServiceType.NNA : ServiceType.GCM);
  }

  private boolean isAmazonDevice() {
    return "Amazon".equals(Build.MANUFACTURER)
        || "SD4930UR".equals(Build.MODEL)
        || "kodiak".equals(Build.DEVICE);
  }

  private boolean isStarkOrNokia() {
    return "Stark".equals(Build.MANUFACTURER) || "Nokia".equals(Build.MANUFACTURER);
  }
}
