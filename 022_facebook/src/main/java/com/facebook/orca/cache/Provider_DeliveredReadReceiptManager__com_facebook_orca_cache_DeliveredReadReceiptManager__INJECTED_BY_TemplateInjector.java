/*
 * Supplies DeliveredReadReceiptManager instances to the injection framework: get hands off to
 * provideManager, which resolves the manager through DeliveredReadReceiptManager.getInstance with
 * the scope-unaware injector.
 */
package com.facebook.orca.cache;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;
import javax.inject.Provider;

public class Provider_DeliveredReadReceiptManager__com_facebook_orca_cache_DeliveredReadReceiptManager__INJECTED_BY_TemplateInjector
    implements Provider<DeliveredReadReceiptManager> {
    private final InjectorLike injector;
    /**
     * Set only when the provider is built with isScoped true; when it is null, getInstance runs
     * without entering any scope.
     */
    @Nullable private final ScopeAwareInjector scopeAwareInjector;

    Provider_DeliveredReadReceiptManager__com_facebook_orca_cache_DeliveredReadReceiptManager__INJECTED_BY_TemplateInjector(
        InjectorLike injector,
        boolean isScoped
    ) {
        this.injector = injector;
        if (isScoped) {
            this.scopeAwareInjector = injector.getInjector().getScopeAwareInjector();
        } else {
            this.scopeAwareInjector = null;
        }
    }

    @Override
    public DeliveredReadReceiptManager get() {
        return provideManager();
    }

    public DeliveredReadReceiptManager provideManager() {
        ScopeUnawareInjector $ul_injector = this.injector.getInjector().getScopeUnawareInjector();
        DeliveredReadReceiptManager $ul_result;
        if (scopeAwareInjector != null) {
            // The token returned by enterScope must go back to exitScope, and the finally block
            // does this even if getInstance throws, so a failed lookup does not leave the scope
            // entered.
            Object $ul_scopeAwareReturn = scopeAwareInjector.enterScope();
            try {
                $ul_result = DeliveredReadReceiptManager.getInstance($ul_injector);
            } finally {
                scopeAwareInjector.exitScope($ul_scopeAwareReturn);
            }
        } else {
            $ul_result = DeliveredReadReceiptManager.getInstance($ul_injector);
        }
        return $ul_result;
    }
}
