/*
 * Returns the push token of the device's default push service, looked up through the service
 * selector and the preference selector's cached holders.
 */
package com.facebook.push.externalcloud;

import com.facebook.push.fbpushtoken.PushTokenHolder;

import javax.inject.Inject;

public class PrimaryPushTokenHolder {

  private final PushPreferenceSelector preferenceSelector;
  private final PushServiceSelector serviceSelector;

  @Inject
  public PrimaryPushTokenHolder(
      PushPreferenceSelector preferenceSelector,
      PushServiceSelector serviceSelector) {
    this.preferenceSelector = preferenceSelector;
    this.serviceSelector = serviceSelector;
  }

  /**
   * @deprecated Get the PushTokenHolder associated with a ServiceType instead.
   */
  @Deprecated
  public String getToken() {
    // Uses the device-based default service, not the supports checks, so FBNS is never chosen
    // here.
    PushTokenHolder holder = preferenceSelector.getTokenHolder(serviceSelector.getServiceType());
    return holder.getToken();
  }

}
