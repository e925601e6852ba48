/*
 * Supplies the messages-sync API version as a javax.inject Provider, passing each get() on to the
 * static lookup in Integer_MessagesSyncApiVersionMethodAutoProvider with the injector's
 * scope-unaware injector. No value is cached here, so every call repeats the lookup.
 */
package com.facebook.orca.sync;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;
import javax.inject.Provider;

public class Provider_Integer_MessagesSyncApiVersionMethodAutoProvider__java_lang_Integer__com_facebook_orca_sync_annotations_MessagesSyncApiVersion__INJECTED_BY_TemplateInjector
implements Provider<Integer> {
    private final InjectorLike injector;
    @Nullable
    private final ScopeAwareInjector scopeAwareInjector;

    @Override
    public final Integer get() {
        return this.provideApiVersion();
    }

    Provider_Integer_MessagesSyncApiVersionMethodAutoProvider__java_lang_Integer__com_facebook_orca_sync_annotations_MessagesSyncApiVersion__INJECTED_BY_TemplateInjector(InjectorLike injector) {
        this.injector = injector;
        this.scopeAwareInjector = null;
    }

    /**
     * The scope-unaware injector is fetched before any scope is entered. When a scope-aware
     * injector is set, the lookup runs inside its scope, and the finally block exits that scope
     * even if the lookup throws. Otherwise the lookup runs directly.
     */
    private Integer provideApiVersion() {
        ScopeUnawareInjector scopeUnawareInjector = injector.getInjector().getScopeUnawareInjector();
        if (scopeAwareInjector != null) {
            Object object = scopeAwareInjector.enterScope();
            try {
                Integer integer = Integer_MessagesSyncApiVersionMethodAutoProvider.get(scopeUnawareInjector);
                return integer;
            }
            finally {
                scopeAwareInjector.exitScope(object);
            }
        }
        return Integer_MessagesSyncApiVersionMethodAutoProvider.get(scopeUnawareInjector);
    }
}
