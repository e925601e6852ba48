/*
 * Supplies the payments sync API version as an injectable Integer; get, getApiVersion and the
 * static provideApiVersion all return PaymentsSyncModule.getApiVersion(), and the injector
 * argument is never read.
 */
package com.facebook.messaging.payment.sync;

import com.facebook.inject.AbstractProvider;
import com.facebook.inject.InjectorLike;

public final class Integer_PaymentsSyncApiVersionMethodAutoProvider extends AbstractProvider<Integer> {
    @Override
    public Integer get() {
        return getApiVersion();
    }

    private static Integer buildApiVersion(InjectorLike injector) {
        return PaymentsSyncModule.getApiVersion();
    }

    public Integer getApiVersion() {
        return PaymentsSyncModule.getApiVersion();
    }

    public static Integer provideApiVersion(InjectorLike injector) {
        return buildApiVersion(injector);
    }
}
