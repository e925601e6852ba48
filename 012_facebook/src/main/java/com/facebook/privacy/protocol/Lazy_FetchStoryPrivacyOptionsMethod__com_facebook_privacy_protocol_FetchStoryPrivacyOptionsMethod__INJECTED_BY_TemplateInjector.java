/*
 * Supplies a FetchStoryPrivacyOptionsMethod on demand through the Lazy interface and builds it at
 * most once. The constructor records the scope-aware injector and the scope key current at that
 * moment. The first get() reenters those scopes, builds the object from the scope-unaware injector
 * and then clears the recorded injector. The cleared field is the marker that creation finished,
 * so later calls skip the lock and return the cached object.
 */
package com.facebook.privacy.protocol;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;

public class Lazy_FetchStoryPrivacyOptionsMethod__com_facebook_privacy_protocol_FetchStoryPrivacyOptionsMethod__INJECTED_BY_TemplateInjector implements Lazy<FetchStoryPrivacyOptionsMethod> {
    /**
     * Written only under the lock and before the volatile scopeAwareInjector is cleared, so any
     * thread that then reads that field as null also sees this value.
     */
    private FetchStoryPrivacyOptionsMethod instance;
    private final InjectorLike injector;
    @Nullable
    private volatile ScopeAwareInjector scopeAwareInjector;
    private final byte scopeSetKey;

    @Override
    public final FetchStoryPrivacyOptionsMethod get() {
        return loadInstance();
    }

    public Lazy_FetchStoryPrivacyOptionsMethod__com_facebook_privacy_protocol_FetchStoryPrivacyOptionsMethod__INJECTED_BY_TemplateInjector(InjectorLike injector) {
        this.injector = injector;
        this.scopeAwareInjector = injector.getInjector().getScopeAwareInjector();
        this.scopeSetKey = ScopeSet.get().getScope();
    }

    // Creates the instance once, inside the scopes captured when this lazy was built.
    private FetchStoryPrivacyOptionsMethod loadInstance() {
        if (this.scopeAwareInjector != null) {
            synchronized (this) {
                // Rechecked inside the lock so that two threads racing past the first check build
                // only one instance; the second finds null and returns the first one's result.
                if (this.scopeAwareInjector != null) {
                    ScopeUnawareInjector unawareInjector = this.injector.getInjector().getScopeUnawareInjector();
                    ScopeAwareInjector scopeAwareInjector = this.scopeAwareInjector;
                    ScopeSet scopeSet = ScopeSet.get();
                    byte previousScopeSet = scopeSet.enterScope(this.scopeSetKey);
                    Object scopeToken = scopeAwareInjector.enterScope();
                    try {
                        this.instance = FetchStoryPrivacyOptionsMethod.createInstance(unawareInjector);
                        // Cleared only after createInstance returns; if it throws, the field stays
                        // set and the next get() tries again.
                        this.scopeAwareInjector = null;
                    } finally {
                        // Run in finally and in reverse order of entry, so the caller's scopes are
                        // restored even when creation fails.
                        scopeAwareInjector.exitScope(scopeToken);
                        scopeSet.exitScope(previousScopeSet);
                    }
                }
            }
        }
        return this.instance;
    }
}
