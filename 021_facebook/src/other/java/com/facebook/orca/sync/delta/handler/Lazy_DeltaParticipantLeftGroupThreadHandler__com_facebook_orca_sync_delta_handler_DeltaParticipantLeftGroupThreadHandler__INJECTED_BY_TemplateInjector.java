/*
 * Obtains a DeltaParticipantLeftGroupThreadHandler lazily and returns the same object on every
 * call once obtained. The constructor captures the injector, its scope-aware injector and the
 * ScopeSet scope active at that time. getInstance guards creation with double-checked locking on
 * the volatile scopeAwareInjector. It replays the captured scope and the injector scope around
 * DeltaParticipantLeftGroupThreadHandler.getInstance, and clears scopeAwareInjector once the
 * handler is stored.
 */
package com.facebook.orca.sync.delta.handler;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;

public class Lazy_DeltaParticipantLeftGroupThreadHandler__com_facebook_orca_sync_delta_handler_DeltaParticipantLeftGroupThreadHandler__INJECTED_BY_TemplateInjector implements Lazy<DeltaParticipantLeftGroupThreadHandler> {
    private final InjectorLike injector;
    @Nullable
    private volatile ScopeAwareInjector scopeAwareInjector;
    private final byte offset;
    private DeltaParticipantLeftGroupThreadHandler instance;

    @Override // com.facebook.inject.Lazy
    public DeltaParticipantLeftGroupThreadHandler get() {
        return getInstance();
    }

    public Lazy_DeltaParticipantLeftGroupThreadHandler__com_facebook_orca_sync_delta_handler_DeltaParticipantLeftGroupThreadHandler__INJECTED_BY_TemplateInjector(InjectorLike injector) {
        this.injector = injector;
        this.scopeAwareInjector = this.injector.getInjector().getScopeAwareInjector();
        this.offset = ScopeSet.get().getScope();
    }

    public DeltaParticipantLeftGroupThreadHandler getInstance() {
        if (this.scopeAwareInjector != null) {
            synchronized (this) {
                if (this.scopeAwareInjector != null) {
                    ScopeUnawareInjector scopeUnawareInjector = this.injector.getInjector().getScopeUnawareInjector();
                    ScopeAwareInjector scopeAwareInjector = this.scopeAwareInjector;
                    ScopeSet scopeSet = ScopeSet.get();
                    byte offset = scopeSet.enterScope(this.offset);
                    java.lang.Object token = scopeAwareInjector.enterScope();
                    // Creation through the scope-unaware injector runs inside both scopes entered
                    // just above; a throw skips the clearing below, leaving a later call free to
                    // retry.
                    try {
                        this.instance = DeltaParticipantLeftGroupThreadHandler.getInstance(scopeUnawareInjector);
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
