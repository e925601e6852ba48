/*
 * Background task that reads the device's advertising id info through Google Play Services using
 * the logging singleton's context. It is submitted to the background executor by
 * PlatformAttributionLogging.
 */
package com.facebook.messaging.attribution;

import com.facebook.debug.log.BLog;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;

import java.io.IOException;
import java.util.concurrent.Callable;

class PlatformAttributionLogging$2 implements Callable {
    final PlatformAttributionLogging logging;

    PlatformAttributionLogging$2(PlatformAttributionLogging logging) {
        this.logging = logging;
    }

    @Override
    public Object call() {
        return fetchInfo();
    }

    /**
     * Each of the three checked failures is logged and turned into null, so the future succeeds
     * and the event is still logged without an ADID. Any unchecked exception fails the future and
     * reaches onFailure instead.
     */
    private AdvertisingIdClient.Info fetchInfo() {
        try {
            return AdvertisingIdClient.getAdvertisingIdInfo(this.logging.context);
        } catch (GooglePlayServicesRepairableException e) {
            BLog.error(PlatformAttributionLogging.TAG, e, e.getMessage(), new Object[0]);
            return null;
        } catch (GooglePlayServicesNotAvailableException e2) {
            BLog.error(PlatformAttributionLogging.TAG, e2, e2.getMessage(), new Object[0]);
            return null;
        } catch (IOException e3) {
            BLog.error(PlatformAttributionLogging.TAG, e3, e3.getMessage(), new Object[0]);
            return null;
        }
    }
}
