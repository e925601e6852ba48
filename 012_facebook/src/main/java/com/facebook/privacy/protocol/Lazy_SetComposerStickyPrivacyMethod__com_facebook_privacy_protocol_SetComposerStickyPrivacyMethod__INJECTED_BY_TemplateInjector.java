/*
 * Holds a lazily created SetComposerStickyPrivacyMethod behind the Lazy interface. When built, it
 * captures the scope-aware injector and the current scope key. The first get() enters that scope
 * key and the injector's scope, calls the no-argument createInstance, and nulls the injector
 * field. The null field marks the instance as ready, so later calls return it directly and never
 * re-create it.
 */
package com.facebook.privacy.protocol;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeSet;

import javax.annotation.Nullable;

public class Lazy_SetComposerStickyPrivacyMethod__com_facebook_privacy_protocol_SetComposerStickyPrivacyMethod__INJECTED_BY_TemplateInjector implements Lazy<SetComposerStickyPrivacyMethod> {
    /**
     * Read without locking once creation is done; the volatile clear of scopeAwareInjector after
     * this write makes it visible.
     */
    private SetComposerStickyPrivacyMethod instance;
    private final InjectorLike injector;
    @Nullable
    private volatile ScopeAwareInjector scopeAwareInjector;
    /**
     * Captured from ScopeSet in the constructor so that creation later runs under the same scope.
     */
    private final byte scopeSetKey;

    @Override
    public final SetComposerStickyPrivacyMethod get() {
        return loadInstance();
    }

    public Lazy_SetComposerStickyPrivacyMethod__com_facebook_privacy_protocol_SetComposerStickyPrivacyMethod__INJECTED_BY_TemplateInjector(InjectorLike injector) {
        this.injector = injector;
        this.scopeAwareInjector = injector.getInjector().getScopeAwareInjector();
        this.scopeSetKey = ScopeSet.get().getScope();
    }

    // Creates the instance once, inside the scopes captured when this lazy was built.
    private SetComposerStickyPrivacyMethod loadInstance() {
        if (this.scopeAwareInjector != null) {
            synchronized (this) {
                // Repeated inside the monitor because another caller may have completed creation
                // between the first check and acquiring the lock.
                if (this.scopeAwareInjector != null) {
                    this.injector.getInjector().getScopeUnawareInjector();
                    ScopeAwareInjector scopeAwareInjector = this.scopeAwareInjector;
                    ScopeSet scopeSet = ScopeSet.get();
                    byte previousScopeSet = scopeSet.enterScope(this.scopeSetKey);
                    Object scopeToken = scopeAwareInjector.enterScope();
                    try {
                        this.instance = SetComposerStickyPrivacyMethod.createInstance();
                        // Happens after the instance is stored; if createInstance throws, this is
                        // skipped and the next get() tries again.
                        this.scopeAwareInjector = null;
                    } finally {
                        // Always runs, leaving the injector scope first and then restoring the
                        // previous scope key.
                        scopeAwareInjector.exitScope(scopeToken);
                        scopeSet.exitScope(previousScopeSet);
                    }
                }
            }
        }
        return this.instance;
    }
}
