/*
 * Supplies the injected set of URI intent listeners, which is always empty here because no
 * listener is added. Callers get it through createLazy, which wraps a provider bound to the
 * application injector.
 */
package com.facebook.common.uri;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.inject.MultiBinderSet;
import com.facebook.inject.ProviderLazy;

import java.util.Set;

import javax.inject.Provider;

public class STATICDI_MULTIBIND_PROVIDER$UriIntentListener implements Provider {
    private final InjectorLike injector;

    @Override
    public final Object get() {
        return getListeners();
    }

    private STATICDI_MULTIBIND_PROVIDER$UriIntentListener(InjectorLike injector) {
        this.injector = injector;
    }

    private Set getListeners() {
        InjectorLike injector = this.injector;
        return buildListeners();
    }

    private static Provider create(InjectorLike injector) {
        return new STATICDI_MULTIBIND_PROVIDER$UriIntentListener(injector.getScopeAwareInjector().getApplicationInjector());
    }

    public static Lazy createLazy(InjectorLike injector) {
        // The lazy wrapper is tied to the scope-unaware injector, while the provider inside it
        // resolves from the application injector.
        return ProviderLazy.create(create(injector), injector.getScopeAwareInjector().getScopeUnawareInjector());
    }

    private static Set buildListeners() {
        // Capacity 0 and no adds, so every consumer receives an empty set.
        return new MultiBinderSet(0);
    }
}
