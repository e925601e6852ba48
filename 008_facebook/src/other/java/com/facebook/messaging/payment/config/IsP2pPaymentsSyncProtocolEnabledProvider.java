/*
 * Decides whether the payments sync protocol is on from its arguments and two stored timestamps.
 * It returns false outside Product.MESSENGER, and also when a stored transaction sync time is
 * newer than the last gatekeeper update. Otherwise it removes any stored sync time and returns
 * true only if both flags are true.
 */
package com.facebook.messaging.payment.config;

import com.facebook.config.application.Product;
import com.facebook.gk.GkPrefKeys;
import com.facebook.messaging.config.IsNeueModeEnabled;
import com.facebook.messaging.payment.sync.PaymentsSyncPrefKeys;
import com.facebook.prefs.shared.FbSharedPreferences;

public class IsP2pPaymentsSyncProtocolEnabledProvider {

    public static Boolean isP2pPaymentsSyncProtocolEnabled(Product product, FbSharedPreferences fbSharedPreferences,
                                                           @IsNeueModeEnabled Boolean isNeueModeEnabledProvider, Boolean neueModeAndroidOmnibusGkEnabledProvider) {
        boolean z = false;
        if (product != Product.MESSENGER) {
            return false;
        }
        // Both reads default to -1 when the key is absent. With neither key stored, -1 > -1 is
        // false and the removal below is skipped.
        long transactionSyncTime = fbSharedPreferences.getLong(PaymentsSyncPrefKeys.TRANSACTION_SYNC_TIME, -1L);
        long androidGkLastTweakTime = fbSharedPreferences.getLong(GkPrefKeys.LAST_UPDATE_TIME, -1L);
        // Example: a sync time of 500 against a gatekeeper update of 300 returns false and leaves
        // the key in place. A sync time of 200 against 300 passes, and the key is removed.
        if (transactionSyncTime > androidGkLastTweakTime) {
            return false;
        }
        // Gatekeepers are at least as recent as the stored sync time, so that time is dropped.
        if (transactionSyncTime != -1L) {
            fbSharedPreferences.edit().remove(PaymentsSyncPrefKeys.TRANSACTION_SYNC_TIME).commit();
        }
        // A null flag here throws NullPointerException from booleanValue(), which happens after
        // the preference removal has already been committed.
        if (isNeueModeEnabledProvider.booleanValue() && neueModeAndroidOmnibusGkEnabledProvider.booleanValue()) {
            z = true;
        }
        return z;
    }
}
