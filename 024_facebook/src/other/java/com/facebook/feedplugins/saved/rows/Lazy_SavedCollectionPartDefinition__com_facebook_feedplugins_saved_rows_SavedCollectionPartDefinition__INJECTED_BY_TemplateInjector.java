/*
 * Defers creating the SavedCollectionPartDefinition until get is first called. The constructor
 * records the injector, its scope-aware injector and the current scope value. The first get
 * re-enters those scopes, obtains the instance through getInstance with the scope-unaware
 * injector, and then clears scopeAwareInjector to mark the instance as ready. Later calls return
 * the stored instance without locking.
 */
package com.facebook.feedplugins.saved.rows;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;

public class Lazy_SavedCollectionPartDefinition__com_facebook_feedplugins_saved_rows_SavedCollectionPartDefinition__INJECTED_BY_TemplateInjector implements Lazy<SavedCollectionPartDefinition> {
    /**
     * Written under the monitor before scopeAwareInjector is set to null. That volatile write
     * publishes the instance to threads that skip the lock.
     */
    private SavedCollectionPartDefinition instance;
    private final byte scopes;
    private final InjectorLike injector;
    /**
     * A non-null value means the instance has not been created yet, so this field also acts as the
     * done flag.
     */
    @Nullable
    private volatile ScopeAwareInjector scopeAwareInjector;

    // Creates the definition on first use, inside the scopes captured when this lazy was built.
    @Override
    public final SavedCollectionPartDefinition get() {
        SavedCollectionPartDefinition savedCollectionPartDefinition;
        if (this.scopeAwareInjector != null) {
            synchronized (this) {
                if (this.scopeAwareInjector != null) {
                    InjectorLike injectorLike = this.injector;
                    ScopeUnawareInjector unawareInjector = injectorLike.getInjector().getScopeUnawareInjector();
                    ScopeAwareInjector awareInjector = this.scopeAwareInjector;
                    ScopeSet scopeSet = ScopeSet.get();
                    byte scopes = this.scopes;
                    byte previousScopes = scopeSet.enterScope(scopes);
                    Object scopeToken = awareInjector.enterScope();
                    try {
                        this.instance = SavedCollectionPartDefinition.getInstance(unawareInjector);
                        // Cleared only after getInstance returns. If getInstance throws, the field
                        // stays set and the next get tries again.
                        this.scopeAwareInjector = null;
                    } finally {
                        // Scopes are exited in the reverse order they were entered.
                        awareInjector.exitScope(scopeToken);
                        scopeSet.exitScope(previousScopes);
                    }
                }
            }
        }
        savedCollectionPartDefinition = this.instance;
        return savedCollectionPartDefinition;
    }

    public Lazy_SavedCollectionPartDefinition__com_facebook_feedplugins_saved_rows_SavedCollectionPartDefinition__INJECTED_BY_TemplateInjector(InjectorLike injectorLike) {
        this.injector = injectorLike;
        this.scopeAwareInjector = injectorLike.getInjector().getScopeAwareInjector();
        // Captured at construction, so get runs in the requester's scopes rather than those of the
        // thread that first calls get.
        this.scopes = ScopeSet.get().getScope();
    }
}
