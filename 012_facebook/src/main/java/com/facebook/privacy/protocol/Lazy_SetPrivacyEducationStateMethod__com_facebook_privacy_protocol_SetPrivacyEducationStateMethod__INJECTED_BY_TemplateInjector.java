/*
 * Produces a SetPrivacyEducationStateMethod lazily via the Lazy interface and keeps the single
 * instance it creates. The constructor takes note of the scope-aware injector and the scope key
 * active at that moment. The first get() enters those scopes, runs the no-argument createInstance
 * and clears the injector field. With the field null, every later get() returns the stored object
 * without locking.
 */
package com.facebook.privacy.protocol;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeSet;

import javax.annotation.Nullable;

public class Lazy_SetPrivacyEducationStateMethod__com_facebook_privacy_protocol_SetPrivacyEducationStateMethod__INJECTED_BY_TemplateInjector implements Lazy<SetPrivacyEducationStateMethod> {
    /**
     * Becomes visible to unlocked readers through the volatile write that clears
     * scopeAwareInjector right after this assignment.
     */
    private SetPrivacyEducationStateMethod instance;
    private final InjectorLike injector;
    @Nullable
    private volatile ScopeAwareInjector scopeAwareInjector;
    /**
     * The constructing thread's scope key, reentered when the instance is finally created.
     */
    private final byte scopeSetKey;

    @Override
    public final SetPrivacyEducationStateMethod get() {
        return loadInstance();
    }

    public Lazy_SetPrivacyEducationStateMethod__com_facebook_privacy_protocol_SetPrivacyEducationStateMethod__INJECTED_BY_TemplateInjector(InjectorLike injector) {
        this.injector = injector;
        this.scopeAwareInjector = injector.getInjector().getScopeAwareInjector();
        this.scopeSetKey = ScopeSet.get().getScope();
    }

    // Creates the instance once, inside the scopes captured when this lazy was built.
    private SetPrivacyEducationStateMethod loadInstance() {
        if (this.scopeAwareInjector != null) {
            synchronized (this) {
                // The locked recheck ensures that only the first of several racing callers runs
                // createInstance.
                if (this.scopeAwareInjector != null) {
                    this.injector.getInjector().getScopeUnawareInjector();
                    ScopeAwareInjector scopeAwareInjector = this.scopeAwareInjector;
                    ScopeSet scopeSet = ScopeSet.get();
                    // The returned key is the scope that was active before, restored in the
                    // finally block.
                    byte previousScopeSet = scopeSet.enterScope(this.scopeSetKey);
                    Object scopeToken = scopeAwareInjector.enterScope();
                    try {
                        this.instance = SetPrivacyEducationStateMethod.createInstance();
                        // Skipped when createInstance throws, so the field stays set and creation
                        // is attempted again on the next get().
                        this.scopeAwareInjector = null;
                    } finally {
                        scopeAwareInjector.exitScope(scopeToken);
                        scopeSet.exitScope(previousScopeSet);
                    }
                }
            }
        }
        return this.instance;
    }
}
