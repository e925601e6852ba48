/*
 * Wraps UnderwoodLogger resolution in a holder that resolves the logger on the first get() and
 * caches it for later calls. The first call runs inside the scope byte and scope-aware injector
 * captured at construction, so the logger is resolved in the caller's original scope even if get()
 * runs later elsewhere. Setting scopeAwareInjector to null records that resolution succeeded.
 */
package com.facebook.composer.ui.underwood;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;

public class Lazy_UnderwoodLogger__com_facebook_composer_ui_underwood_UnderwoodLogger__INJECTED_BY_TemplateInjector implements Lazy<UnderwoodLogger> {
    private final InjectorLike injectorLike;
    @Nullable private volatile ScopeAwareInjector scopeAwareInjector;
    private final byte scopeType;
    private UnderwoodLogger logger;

    public Lazy_UnderwoodLogger__com_facebook_composer_ui_underwood_UnderwoodLogger__INJECTED_BY_TemplateInjector(InjectorLike injectorLike) {
        this.injectorLike = injectorLike;
        this.scopeAwareInjector = injectorLike.getInjector().getScopeAwareInjector();
        // Captures the scope active now, so a deferred get() can reproduce it.
        this.scopeType = ScopeSet.get().getScope();
    }

    @Override
    public UnderwoodLogger get() {
        return getLogger();
    }

    public UnderwoodLogger getLogger() {
        if (scopeAwareInjector != null) {
            synchronized (this) {
                if (scopeAwareInjector != null) {
                    ScopeUnawareInjector injector = injectorLike.getInjector().getScopeUnawareInjector();
                    ScopeAwareInjector scopeAwareInjector = this.scopeAwareInjector;
                    ScopeSet scopes = ScopeSet.get();
                    // enterScope returns the previous scope, which the finally block restores even
                    // when getInstance throws.
                    byte oldScope = scopes.enterScope(scopeType);
                    Object objectScope = scopeAwareInjector.enterScope();

                    try {
                        logger = UnderwoodLogger.getInstance(injector);
                        // Marking done happens only after a successful lookup, so a failed lookup
                        // is retried on the next get().
                        this.scopeAwareInjector = null;
                    } finally {
                        scopeAwareInjector.exitScope(objectScope);
                        scopes.exitScope(oldScope);
                    }
                }
            }
        }

        return logger;
    }
}
