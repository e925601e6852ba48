/*
 * Supplies the set of URI intent listeners through the same provider pattern as the builder set,
 * and that set is always empty because createUriIntentListeners adds nothing to it. The create
 * method binds the provider to the application injector, and createLazy wraps that provider in a
 * Lazy together with the injector's thread stack.
 */
package com.facebook.common.uri;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.inject.MultiBinderSet;
import com.facebook.inject.ProviderLazy;

import java.util.Set;

import javax.inject.Provider;

public class STATICDI_MULTIBIND_PROVIDER$UriIntentListener implements Provider<Set<UriIntentListener>>{

    private final InjectorLike injector;

    @Override
    public Set<UriIntentListener> get() {
        return getUriIntentListeners();
    }

    public STATICDI_MULTIBIND_PROVIDER$UriIntentListener(InjectorLike injector) {
        this.injector = injector;
    }


    public Set<UriIntentListener> getUriIntentListeners() {
        return createUriIntentListeners(injector);
    }

    public static Provider<Set<UriIntentListener>> create(InjectorLike injector) {
        return new STATICDI_MULTIBIND_PROVIDER$UriIntentListener(injector.getInjector().getApplicationInjector());
    }

    public static Lazy<Set<UriIntentListener>> createLazy(InjectorLike injector) {
        return ProviderLazy.create(create(injector), injector.getInjector().getInjectorThreadStack());
    }


    public static Set<UriIntentListener> createUriIntentListeners(InjectorLike injector) {
        // Capacity 0 matches the number of listeners added, which is none.
        MultiBinderSet result = new MultiBinderSet(0);
        return result;
    }
}
