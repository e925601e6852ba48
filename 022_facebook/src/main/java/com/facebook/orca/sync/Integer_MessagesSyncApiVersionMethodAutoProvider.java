package com.facebook.orca.sync;

import com.facebook.inject.AbstractProvider;
import com.facebook.inject.InjectorLike;

/**
 * Derives the sync API version from the v2 gatekeeper on every call. The mapping itself lives in
 * MessagesSyncModule.getApiVersion.
 */
public final class Integer_MessagesSyncApiVersionMethodAutoProvider extends AbstractProvider<Integer> {

    @Override
    public Integer get() {
        return MessagesSyncModule.getApiVersion((Boolean) Boolean_IsMessagesSyncV2EnabledGatekeeperAutoProvider.isMessagesSyncV2Enabled(this));
    }

    private static Integer fetch(InjectorLike injector) {
        return MessagesSyncModule.getApiVersion((Boolean) Boolean_IsMessagesSyncV2EnabledGatekeeperAutoProvider.isMessagesSyncV2Enabled(injector));
    }

    public static Integer get(InjectorLike injector) {
        return fetch(injector);
    }
}
