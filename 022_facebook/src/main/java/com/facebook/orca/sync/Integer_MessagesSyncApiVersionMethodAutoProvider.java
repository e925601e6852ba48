/*
 * Supplies the messages sync API version as an Integer, computed by
 * MessagesSyncModule.getApiVersion from the sync V2 gatekeeper flag. The instance get resolves the
 * flag through this provider and the static get through the given injector. getProvider hands back
 * a separate provider object that defers the lookup.
 */
package com.facebook.orca.sync;

import com.facebook.inject.AbstractProvider;
import com.facebook.inject.InjectorLike;

import javax.inject.Provider;

public final class Integer_MessagesSyncApiVersionMethodAutoProvider extends AbstractProvider<Integer> {

    @Override
    public Integer get() {
        return MessagesSyncModule.getApiVersion(Boolean_IsMessagesSyncV2EnabledGatekeeperAutoProvider.isMessagesSyncV2Enabled(this));
    }

    private static Integer fetch(InjectorLike injector) {
        return MessagesSyncModule.getApiVersion(Boolean_IsMessagesSyncV2EnabledGatekeeperAutoProvider.isMessagesSyncV2Enabled(injector));
    }

    public static Integer get(InjectorLike injector) {
        return fetch(injector);
    }

    public static Provider<Integer> getProvider(InjectorLike injector) {
        return new Provider_Integer_MessagesSyncApiVersionMethodAutoProvider__java_lang_Integer__com_facebook_orca_sync_annotations_MessagesSyncApiVersion__INJECTED_BY_TemplateInjector(injector);
    }
}
