/*
 * Defers building the MessagingNullStatesLogger until the first get(), then returns that same
 * instance on every later call. The constructor saves the scope-aware injector and the current
 * ScopeSet flags. load re-enters both around the one-time creation, so the logger is built as if
 * at construction time. It then drops the injector reference to mark the work as done.
 */
package com.facebook.orca.neue.nullstate;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;

public class Lazy_MessagingNullStatesLogger__com_facebook_orca_neue_nullstate_MessagingNullStatesLogger__INJECTED_BY_TemplateInjector implements Lazy<MessagingNullStatesLogger> {
    private MessagingNullStatesLogger instance;
    private final InjectorLike injector;
    @Nullable
    private volatile ScopeAwareInjector scopeAwareInjector;
    private final byte scopeSetFlags;

    @Override
    public final MessagingNullStatesLogger get() {
        return load();
    }

    public Lazy_MessagingNullStatesLogger__com_facebook_orca_neue_nullstate_MessagingNullStatesLogger__INJECTED_BY_TemplateInjector(
            InjectorLike injectorLike) {
        this.injector = injectorLike;
        this.scopeAwareInjector = injectorLike.getInjector().getScopeAwareInjector();
        this.scopeSetFlags = ScopeSet.get().getScope();
    }

    // Creates the logger once, under the scopes captured when this lazy was built.
    private MessagingNullStatesLogger load() {
        if (this.scopeAwareInjector != null) {
            synchronized (this) {
                if (this.scopeAwareInjector != null) {
                    ScopeUnawareInjector scopeUnawareInjector = this.injector.getInjector().getScopeUnawareInjector();
                    ScopeAwareInjector scopeAwareInjector = this.scopeAwareInjector;
                    ScopeSet scopeSet = ScopeSet.get();
                    // Enters the scopes saved at construction and keeps the caller's previous ones
                    // so finally can restore them. The two exits run in the reverse order of the
                    // entries.
                    byte previousScopes = scopeSet.enterScope(this.scopeSetFlags);
                    Object scopeToken = scopeAwareInjector.enterScope();
                    try {
                        this.instance = MessagingNullStatesLogger.getInstance(scopeUnawareInjector);
                        // Cleared only after creation succeeds. If getInstance throws, the field
                        // stays set and the next get() tries again.
                        this.scopeAwareInjector = null;
                    } finally {
                        scopeAwareInjector.exitScope(scopeToken);
                        scopeSet.exitScope(previousScopes);
                    }
                }
            }
        }
        return this.instance;
    }
}
