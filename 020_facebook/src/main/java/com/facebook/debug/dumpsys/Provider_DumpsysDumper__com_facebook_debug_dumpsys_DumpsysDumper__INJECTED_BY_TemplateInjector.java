/*
 * Serves as both Lazy and Provider for the DumpsysDumper singleton. get first asks getInstance
 * with a null injector, which only returns an existing instance. It builds the instance only when
 * none exists, passing the application injector's scope-unaware injector. That build runs inside
 * the scope-aware injector's scope when one was set up.
 */
package com.facebook.debug.dumpsys;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;
import javax.inject.Provider;

public class Provider_DumpsysDumper__com_facebook_debug_dumpsys_DumpsysDumper__INJECTED_BY_TemplateInjector implements Lazy<DumpsysDumper>, Provider<DumpsysDumper> {
    private final InjectorLike injector;

    @Nullable
    private final ScopeAwareInjector scopeAwareInjector;

    @Override
    public DumpsysDumper get() {
        return createDumper();
    }

    public DumpsysDumper createDumper() {
        // Fast path: a null injector never creates, so this call only returns an instance that is
        // already shared.
        DumpsysDumper dumper = DumpsysDumper.getInstance(null);
        if(dumper == null)
        {
            ScopeUnawareInjector scopeUnawareInjector = injector.getApplicationInjector().getScopeUnawareInjector();
            if(scopeAwareInjector != null)
            {
                // The saved scope is restored in the finally block even if creation throws.
                Object previousScope = scopeAwareInjector.enterScope();
                try
                {
                    dumper = DumpsysDumper.getInstance(scopeUnawareInjector);
                }
                finally
                {
                    scopeAwareInjector.exitScope(previousScope);
                }
            } else
            {
                dumper = DumpsysDumper.getInstance(scopeUnawareInjector);
            }
        }
        return dumper;
    }

    Provider_DumpsysDumper__com_facebook_debug_dumpsys_DumpsysDumper__INJECTED_BY_TemplateInjector(InjectorLike injectorlike, boolean scopeAware) {
        super();
        injector = injectorlike;
        // DumpsysDumper.getProvider passes true, so that provider enters a scope when it creates
        // the instance.
        if(scopeAware)
            scopeAwareInjector = injector.getApplicationInjector().getScopeAwareInjector();
        else
            scopeAwareInjector = null;
    }
}
