package com.facebook.location;

import javax.inject.Inject;

/**
 * Stand-in for the passive listener on Google Play services' fused location source, a device
 * service this build doesn't have: it hears nothing.
 */
public class GooglePlayFbLocationPassiveListener implements FbLocationPassiveListener {
  @Inject
  public GooglePlayFbLocationPassiveListener() {
  }
}
