/*
 * Stand-in for Google Play services' AdvertisingIdClient (com.google.android.gms.ads.identifier),
 * which Maven Central does not serve. Written from this project's callers
 * (com.facebook.messaging.attribution). There are no Play services here, so there is no
 * advertising id: getAdvertisingIdInfo answers "not available", which its callers handle by
 * logging without an id.
 */
package com.google.android.gms.ads.identifier;

import android.content.Context;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;

import java.io.IOException;

public final class AdvertisingIdClient {

  /** Status code of Play services: not installed on the device. */
  private static final int SERVICE_MISSING = 1;

  private AdvertisingIdClient() {
  }

  /** The device's advertising id and the user's ad-tracking choice. */
  public static final class Info {
    private final String id;
    private final boolean limitAdTrackingEnabled;

    public Info(String id, boolean limitAdTrackingEnabled) {
      this.id = id;
      this.limitAdTrackingEnabled = limitAdTrackingEnabled;
    }

    public String getId() {
      return id;
    }
  }

  /** Blocks; not to be called on the main thread. */
  public static Info getAdvertisingIdInfo(Context context)
      throws IOException, GooglePlayServicesNotAvailableException,
      GooglePlayServicesRepairableException {
    throw new GooglePlayServicesNotAvailableException(SERVICE_MISSING);
  }
}
