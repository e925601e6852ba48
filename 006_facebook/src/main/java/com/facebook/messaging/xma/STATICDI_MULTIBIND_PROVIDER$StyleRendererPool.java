/*
 * Supplies the set of style renderer pools for injection. get, the private helper and the static
 * createRendererPoolSet all end in one result: a new MultiBinderSet built with argument 0.
 */
package com.facebook.messaging.xma;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.MultiBinderSet;

import java.util.Set;

import javax.inject.Provider;

public class STATICDI_MULTIBIND_PROVIDER$StyleRendererPool implements Provider<Set<StyleRendererPool>> {
    private InjectorLike injector;

    @Override
    public final Set<StyleRendererPool> get() {
        return provideRendererPools();
    }

    private Set<StyleRendererPool> provideRendererPools() {
        InjectorLike injector = this.injector;
        return createRendererPoolSet();
    }

    public static Set<StyleRendererPool> createRendererPoolSet() {
        return new MultiBinderSet(0);
    }
}
