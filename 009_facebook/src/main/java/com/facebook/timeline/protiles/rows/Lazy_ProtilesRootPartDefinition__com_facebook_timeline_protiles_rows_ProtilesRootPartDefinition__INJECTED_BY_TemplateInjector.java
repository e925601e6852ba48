/*
 * Holds off creating a ProtilesRootPartDefinition until the first get(), then returns that one
 * instance. Construction records the injector, its scope-aware injector and the current scope id.
 * On first use provide() enters that scope id and the scope-aware injector's scope, calls
 * getInstance with the scope-unaware injector, and then nulls the scope-aware reference so later
 * calls just return the stored binding.
 */
package com.facebook.timeline.protiles.rows;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;

public class Lazy_ProtilesRootPartDefinition__com_facebook_timeline_protiles_rows_ProtilesRootPartDefinition__INJECTED_BY_TemplateInjector implements Lazy<ProtilesRootPartDefinition> {
    private final InjectorLike injector;
    /**
     * Doubles as the "not yet created" flag: non-null until a successful creation, then null.
     */
    @Nullable
    private volatile ScopeAwareInjector scopeAwareInjector;
    private final byte scopeId;
    private ProtilesRootPartDefinition defBinding;

    @Override
    public ProtilesRootPartDefinition get() {
        return provide();
    }

    public Lazy_ProtilesRootPartDefinition__com_facebook_timeline_protiles_rows_ProtilesRootPartDefinition__INJECTED_BY_TemplateInjector(InjectorLike injectorLike) {
        this.injector = injectorLike;
        this.scopeAwareInjector = injectorLike.getInjector().getScopeAwareInjector();
        // Remembered so creation happens in the scope of construction, not in whatever scope the
        // first get() caller is in.
        this.scopeId = ScopeSet.get().getScope();
    }

    // Creates the instance once, inside the scopes captured at construction time.
    private ProtilesRootPartDefinition provide() {
        // The unlocked volatile check is the fast path after creation; the repeated check under
        // the lock keeps creation to a single thread.
        if (this.scopeAwareInjector != null) {
            synchronized (this) {
                if (this.scopeAwareInjector != null) {
                    ScopeUnawareInjector unawareInjector = this.injector.getInjector().getScopeUnawareInjector();
                    ScopeAwareInjector scopeAwareInjector = this.scopeAwareInjector;
                    ScopeSet scopeSet = ScopeSet.get();
                    byte oldScopes = scopeSet.enterScope(this.scopeId);
                    Object scopeState = scopeAwareInjector.enterScope();
                    try {
                        this.defBinding = ProtilesRootPartDefinition.getInstance(unawareInjector);
                        // Reached only if getInstance did not throw, so a failed attempt leaves
                        // the lazy ready to retry.
                        this.scopeAwareInjector = null;
                    } finally {
                        // Both scopes are exited in the finally block, injector scope first, then
                        // the scope set restored to its earlier value.
                        scopeAwareInjector.exitScope(scopeState);
                        scopeSet.exitScope(oldScopes);
                    }
                }
            }
        }
        return this.defBinding;
    }
}
