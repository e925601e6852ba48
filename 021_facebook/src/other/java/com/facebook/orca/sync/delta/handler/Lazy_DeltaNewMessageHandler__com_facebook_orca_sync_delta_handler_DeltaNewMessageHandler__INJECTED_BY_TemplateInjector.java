/*
 * Supplies a DeltaNewMessageHandler only when first requested and reuses it afterwards. It keeps
 * the injector, a volatile scope-aware injector that stays non-null until the handler exists, and
 * the ScopeSet scope seen in the constructor. getInstance, reached through get, locks this object,
 * re-enters the saved scope and the injector scope, and asks DeltaNewMessageHandler.getInstance
 * for the handler. It then clears the scope-aware injector.
 */
package com.facebook.orca.sync.delta.handler;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;

public class Lazy_DeltaNewMessageHandler__com_facebook_orca_sync_delta_handler_DeltaNewMessageHandler__INJECTED_BY_TemplateInjector implements Lazy<DeltaNewMessageHandler> {
    private final InjectorLike injector;
    @Nullable
    private volatile ScopeAwareInjector scopeAwareInjector;
    private final byte offset;
    private DeltaNewMessageHandler instance;

    public Lazy_DeltaNewMessageHandler__com_facebook_orca_sync_delta_handler_DeltaNewMessageHandler__INJECTED_BY_TemplateInjector(InjectorLike injector) {
        this.injector = injector;
        this.scopeAwareInjector = this.injector.getInjector().getScopeAwareInjector();
        // Saved so the eventual creation, which may happen on another thread, runs under the scope
        // in force here.
        this.offset = ScopeSet.get().getScope();
    }

    @Override // com.facebook.inject.Lazy
    public java.lang.Object get() {
        return getInstance();
    }

    public DeltaNewMessageHandler getInstance() {
        if (this.scopeAwareInjector != null) {
            synchronized (this) {
                // Checked again inside the lock because another thread may have finished creation
                // while this one waited.
                if (this.scopeAwareInjector != null) {
                    ScopeUnawareInjector scopeUnawareInjector = this.injector.getInjector().getScopeUnawareInjector();
                    ScopeAwareInjector scopeAwareInjector = this.scopeAwareInjector;
                    ScopeSet scopeSet = ScopeSet.get();
                    byte offset = scopeSet.enterScope(this.offset);
                    java.lang.Object token = scopeAwareInjector.enterScope();
                    try {
                        this.instance = DeltaNewMessageHandler.getInstance(scopeUnawareInjector);
                        this.scopeAwareInjector = null;
                    } finally {
                        scopeAwareInjector.exitScope(token);
                        scopeSet.exitScope(offset);
                    }
                }
            }
        }
        return this.instance;
    }
}
