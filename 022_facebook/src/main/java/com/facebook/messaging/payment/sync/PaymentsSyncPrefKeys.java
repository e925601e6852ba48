/*
 * Defines the shared-preference keys for payments sync: a payments_sync/ folder under the root
 * key, and the payments_sync_gk_override_off_ms key under that folder.
 */
package com.facebook.messaging.payment.sync;

import com.facebook.prefs.shared.PrefKey;
import com.facebook.prefs.shared.SharedPrefKeys;

public class PaymentsSyncPrefKeys {
    public static final PrefKey basePrefKey;
    public static final PrefKey gkOverrideOffMsKey;

    public PaymentsSyncPrefKeys() {
    }

    static {
        basePrefKey = SharedPrefKeys.ROOT.extend("payments_sync/");
        gkOverrideOffMsKey = basePrefKey.extend("payments_sync_gk_override_off_ms");
    }
}
