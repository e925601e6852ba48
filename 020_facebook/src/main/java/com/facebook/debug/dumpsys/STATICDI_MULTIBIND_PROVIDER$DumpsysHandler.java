/*
 * Supplies the DumpsysHandler set that DumpsysDumper turns into its class-to-handler map; get and
 * getHandlers both delegate to createHandlers with the stored injector.
 */
package com.facebook.debug.dumpsys;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.MultiBinderSet;

import java.util.Set;

import javax.inject.Provider;

public class STATICDI_MULTIBIND_PROVIDER$DumpsysHandler implements Provider<Set<DumpsysHandler>> {
    private InjectorLike injector;

    @Override
    public Set<DumpsysHandler> get() {
        return getHandlers();
    }

    public Set<DumpsysHandler> getHandlers() {
        return createHandlers(injector);
    }

    /**
     * Every call returns a new, empty set, built with the argument 0.
     */
    public static Set<DumpsysHandler> createHandlers(final InjectorLike injector) {
        // No handlers are bound.
        return new MultiBinderSet(0);
    }
}
