/*
 * Defers building a ProtilesLoadingIndicatorRootPartDefinition until get() is first called, then
 * returns that same instance on every call. The constructor captures the injector, its scope-aware
 * injector and the current scope id. provide() later re-enters those scopes, obtains the instance
 * from getInstance with the scope-unaware injector, and clears the scope-aware reference to mark
 * the work as done.
 */
package com.facebook.timeline.protiles.rows;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;

public class Lazy_ProtilesLoadingIndicatorRootPartDefinition__com_facebook_timeline_protiles_rows_ProtilesLoadingIndicatorRootPartDefinition__INJECTED_BY_TemplateInjector implements Lazy<ProtilesLoadingIndicatorRootPartDefinition> {
    private final InjectorLike injector;
    /**
     * Non-null means the instance has not been created yet; it is set to null only after creation
     * succeeds, and provide() checks it as that flag.
     */
    @Nullable
    private volatile ScopeAwareInjector scopeAwareInjector;
    private final byte scopeId;
    private ProtilesLoadingIndicatorRootPartDefinition defBinding;

    @Override
    public ProtilesLoadingIndicatorRootPartDefinition get() {
        return provide();
    }

    public Lazy_ProtilesLoadingIndicatorRootPartDefinition__com_facebook_timeline_protiles_rows_ProtilesLoadingIndicatorRootPartDefinition__INJECTED_BY_TemplateInjector(InjectorLike injectorLike) {
        this.injector = injectorLike;
        this.scopeAwareInjector = injectorLike.getInjector().getScopeAwareInjector();
        // Scope active at construction; it is re-entered at creation so the instance is built in
        // the scope where this lazy was made.
        this.scopeId = ScopeSet.get().getScope();
    }

    // Creates the instance once, inside the scopes captured at construction time.
    private ProtilesLoadingIndicatorRootPartDefinition provide() {
        // Double-checked: the volatile read skips the lock once the instance exists, and the
        // second check inside the lock stops two threads from both creating it.
        if (this.scopeAwareInjector != null) {
            synchronized (this) {
                if (this.scopeAwareInjector != null) {
                    ScopeUnawareInjector unawareInjector = this.injector.getInjector().getScopeUnawareInjector();
                    ScopeAwareInjector scopeAwareInjector = this.scopeAwareInjector;
                    ScopeSet scopeSet = ScopeSet.get();
                    byte oldScopes = scopeSet.enterScope(this.scopeId);
                    Object scopeState = scopeAwareInjector.enterScope();
                    try {
                        this.defBinding = ProtilesLoadingIndicatorRootPartDefinition.getInstance(unawareInjector);
                        // Cleared only after getInstance returns; if it throws, the reference
                        // stays set and the next get() tries again.
                        this.scopeAwareInjector = null;
                    } finally {
                        // Scopes are left in the reverse order of entry, even when creation fails.
                        scopeAwareInjector.exitScope(scopeState);
                        scopeSet.exitScope(oldScopes);
                    }
                }
            }
        }
        return this.defBinding;
    }
}
