/*
 * Defers resolution of a DeltaNoOpHandler to the first get and keeps the result. Construction
 * stores the injector, its scope-aware injector and the current ScopeSet scope. getInstance uses
 * these to re-create that scope context, call DeltaNoOpHandler.getInstance with the scope-unaware
 * injector, and then null out the scope-aware injector.
 */
package com.facebook.orca.sync.delta.handler;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;

public class Lazy_DeltaNoOpHandler__com_facebook_orca_sync_delta_handler_DeltaNoOpHandler__INJECTED_BY_TemplateInjector implements Lazy<DeltaNoOpHandler> {
    private final InjectorLike injector;
    @Nullable
    private volatile ScopeAwareInjector scopeAwareInjector;
    private final byte offset;
    /**
     * Written once inside the lock; readers see it through the volatile scopeAwareInjector read
     * that precedes it.
     */
    private DeltaNoOpHandler instance;

    public Lazy_DeltaNoOpHandler__com_facebook_orca_sync_delta_handler_DeltaNoOpHandler__INJECTED_BY_TemplateInjector(InjectorLike injector) {
        this.injector = injector;
        this.scopeAwareInjector = this.injector.getInjector().getScopeAwareInjector();
        this.offset = ScopeSet.get().getScope();
    }

    @Override // com.facebook.inject.Lazy
    public java.lang.Object get() {
        return getInstance();
    }

    public DeltaNoOpHandler getInstance() {
        if (this.scopeAwareInjector != null) {
            synchronized (this) {
                if (this.scopeAwareInjector != null) {
                    ScopeUnawareInjector scopeUnawareInjector = this.injector.getInjector().getScopeUnawareInjector();
                    // Copied to a local so the finally block can exit its scope even after the
                    // field has been nulled.
                    ScopeAwareInjector scopeAwareInjector = this.scopeAwareInjector;
                    ScopeSet scopeSet = ScopeSet.get();
                    byte offset = scopeSet.enterScope(this.offset);
                    java.lang.Object token = scopeAwareInjector.enterScope();
                    try {
                        this.instance = DeltaNoOpHandler.getInstance(scopeUnawareInjector);
                        this.scopeAwareInjector = null;
                    } finally {
                        scopeAwareInjector.exitScope(token);
                        // Leaves the ScopeSet scope last, the reverse of entry, handing back the
                        // byte enterScope returned.
                        scopeSet.exitScope(offset);
                    }
                }
            }
        }
        return this.instance;
    }
}
