/*
 * Defers building a CommerceBubbleStyleRenderer until get() is first called, then returns that
 * same renderer on every later call. The constructor records the injector, its scope-aware
 * injector and the current scope bits. getOrCreate uses double-checked locking on the volatile
 * scope-aware injector field, which stays non-null until the renderer exists. Creation runs inside
 * the recorded scopes, which are restored in a finally block whether or not creation throws.
 */
package com.facebook.messaging.commerceui.views.xma;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;

public class Lazy_CommerceBubbleStyleRenderer__com_facebook_messaging_commerceui_views_xma_CommerceBubbleStyleRenderer__INJECTED_BY_TemplateInjector implements Lazy<CommerceBubbleStyleRenderer> {
    /**
     * Scope bits from construction time. They are re-entered at creation, so the renderer is built
     * under the scopes of the code that made the wrapper.
     */
    private final byte scopes;
    @Nullable
    private volatile ScopeAwareInjector scopeAwareInjector;
    private final InjectorLike injectorLike;
    /**
     * Set before the volatile field is nulled, so a reader that sees null also sees the renderer.
     */
    private CommerceBubbleStyleRenderer instance;

    public Lazy_CommerceBubbleStyleRenderer__com_facebook_messaging_commerceui_views_xma_CommerceBubbleStyleRenderer__INJECTED_BY_TemplateInjector(InjectorLike injectorLike) {
        this.injectorLike = injectorLike;
        this.scopeAwareInjector = injectorLike.getInjector().getScopeAwareInjector();
        this.scopes = ScopeSet.get().getScope();
    }

    @Override
    public CommerceBubbleStyleRenderer get() {
        return getOrCreate();
    }

    private CommerceBubbleStyleRenderer getOrCreate() {
        // A non-null scope-aware injector means the instance has not been created yet.
        if (this.scopeAwareInjector != null) {
            // The lock plus a second check ensure that only one thread builds the renderer.
            synchronized (this) {
                if (this.scopeAwareInjector != null) {
                    ScopeUnawareInjector injector = this.injectorLike.getInjector().getScopeUnawareInjector();
                    ScopeAwareInjector scopeAwareInjector = this.scopeAwareInjector;
                    ScopeSet scopeSet = ScopeSet.get();
                    byte previousScopes = scopeSet.enterScope(this.scopes);
                    Object scopeState = scopeAwareInjector.enterScope();
                    try {
                        CommerceBubbleStyleRenderer created = CommerceBubbleStyleRenderer.getInstance(injector);
                        this.instance = created;
                        // Runs only after getInstance returns. If it throws, the field stays set
                        // and the next get() tries again.
                        this.scopeAwareInjector = null;
                    } finally {
                        scopeAwareInjector.exitScope(scopeState);
                        scopeSet.exitScope(previousScopes);
                    }
                }
            }
        }
        return this.instance;
    }
}
