/*
 * Provides a Boolean via javax.inject Provider by delegating each get() to provideValue. That
 * method gets the scope-unaware injector from the stored InjectorLike and returns
 * Boolean_SaveSendOnSeparateThreadGatekeeperAutoProvider.getInstance for it. Every call repeats
 * the work, since no value is cached.
 */
package com.facebook.orca.send;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;
import javax.inject.Provider;

public class Provider_Boolean_SaveSendOnSeparateThreadGatekeeperAutoProvider__java_lang_Boolean__com_facebook_orca_send_config_SaveSendOnSeparateThread__INJECTED_BY_TemplateInjector implements Provider<Boolean> {
    private final InjectorLike injectorLike;
    @Nullable
    private final ScopeAwareInjector scopeAwareInjector = null;

    @Override
    public Boolean get() {
        return provideValue();
    }

    Provider_Boolean_SaveSendOnSeparateThreadGatekeeperAutoProvider__java_lang_Boolean__com_facebook_orca_send_config_SaveSendOnSeparateThread__INJECTED_BY_TemplateInjector(InjectorLike injectorLike) {
        this.injectorLike = injectorLike;
    }

    private Boolean provideValue() {
        // Looked up per call rather than in the constructor, so the constructor only needs the
        // InjectorLike reference.
        ScopeUnawareInjector injector = this.injectorLike.getInjector().getScopeUnawareInjector();
        Boolean value;
        // The scoped branch brackets getInstance with enterScope and exitScope. Putting the exit
        // in finally means an exception from getInstance still leaves the scope with the saved
        // state.
        if (this.scopeAwareInjector != null) {
            Object scopeState = this.scopeAwareInjector.enterScope();
            try {
                value = Boolean_SaveSendOnSeparateThreadGatekeeperAutoProvider.getInstance(injector);
                return value;
            } finally {
                this.scopeAwareInjector.exitScope(scopeState);
            }
        } else {
            value = Boolean_SaveSendOnSeparateThreadGatekeeperAutoProvider.getInstance(injector);
            return value;
        }
    }
}
