/*
 * Maps a push service type to the preference keys that hold its registration token. Each key set
 * is fetched from its provider only when that service is asked for.
 */
package com.facebook.push.externalcloud;

import com.facebook.push.adm.ADMPushPrefKeys;
import com.facebook.push.c2dm.C2DMPushPrefKeys;
import com.facebook.push.fbns.FbnsPushPrefKeys;
import com.facebook.push.nna.NNAPushPrefKeys;
import com.facebook.push.registration.ServiceType;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * The pref keys of each push service. Both kinds of the app's own push service share one set.
 */
public class PushPrefKeysSelector {
  /**
   * Providers rather than instances, so a service's key set is not obtained until get asks for
   * that service.
   */
  private final Provider<C2DMPushPrefKeys> c2dmPrefKeys;
  private final Provider<ADMPushPrefKeys> admPrefKeys;
  private final Provider<NNAPushPrefKeys> nnaPrefKeys;
  private final Provider<FbnsPushPrefKeys> fbnsPrefKeys;

  @Inject
  public PushPrefKeysSelector(
      Provider<C2DMPushPrefKeys> c2dmPrefKeys,
      Provider<ADMPushPrefKeys> admPrefKeys,
      Provider<NNAPushPrefKeys> nnaPrefKeys,
      Provider<FbnsPushPrefKeys> fbnsPrefKeys) {
    this.c2dmPrefKeys = c2dmPrefKeys;
    this.admPrefKeys = admPrefKeys;
    this.nnaPrefKeys = nnaPrefKeys;
    this.fbnsPrefKeys = fbnsPrefKeys;
  }

  /**
   * GCM maps to the keys under the "c2dm" folder. A ServiceType constant not listed here throws
   * IllegalArgumentException instead of returning null, and a null type throws from the switch
   * itself.
   */
  public PushPrefKeys get(ServiceType serviceType) {
    switch (serviceType) {
      case GCM:
        return this.c2dmPrefKeys.get();
      case ADM:
        return this.admPrefKeys.get();
      case NNA:
        return this.nnaPrefKeys.get();
      case FBNS:
      case FBNS_LITE:
        return this.fbnsPrefKeys.get();
      default:
        throw new IllegalArgumentException("Unknown push service " + serviceType);
    }
  }
}
