/*
 * Decides whether the p2p payments sync protocol is on by checking, in order, the product, a
 * time-based override stored in shared preferences, the neue-mode flag and the p2p_android_sync
 * gatekeeper.
 */
package com.facebook.messaging.payment.config;

import com.facebook.config.application.Product;
import com.facebook.gk.GatekeeperUtil;
import com.facebook.gk.GkPrefKeys;
import com.facebook.messaging.config.IsNeueModeEnabled;
import com.facebook.messaging.payment.sync.PaymentsSyncPrefKeys;
import com.facebook.prefs.shared.FbSharedPreferences;
import com.facebook.prefs.shared.PrefKey;

public class IsP2pPaymentsSyncProtocolEnabledProvider {
    private static final PrefKey p2pAndroidSyncKey = GkPrefKeys.forGatekeeper("p2p_android_sync");

    public static Boolean isP2pPaymentsSyncProtocolEnabled(Product product, FbSharedPreferences fbSharedPreferences, @IsNeueModeEnabled Boolean isNeueModeEnabled, GatekeeperUtil gatekeeperUtil) {
        if (product != Product.MESSENGER) {
            return Boolean.valueOf(false);
        }
        // A value of -1 means the key is absent. For example, an override of 5000 with a last
        // fetch of 4000 returns false, while an override of 3000 with a last fetch of 4000 is
        // removed and falls through.
        long overrideOffMs = fbSharedPreferences.getLong(PaymentsSyncPrefKeys.gkOverrideOffMsKey, -1);
        // An override newer than the stored gatekeeper time keeps sync disabled
        if (overrideOffMs > fbSharedPreferences.getLong(GkPrefKeys.lastFetchTimeMsKey, -1)) {
            return Boolean.valueOf(false);
        }
        // Otherwise a stale override is cleared
        if (overrideOffMs != -1) {
            fbSharedPreferences.edit().remove(PaymentsSyncPrefKeys.gkOverrideOffMsKey).commit();
        }
        // isNeueModeEnabled must be non-null because it is unboxed; the gatekeeper, which defaults
        // to false, is checked only when neue mode is on.
        return Boolean.valueOf(isNeueModeEnabled.booleanValue() && gatekeeperUtil.isEnabled(p2pAndroidSyncKey, false));
    }
}
