/*
 * Wraps creation of a ReportDefaultPrivacyEducationActionMethod in a Lazy that builds it on the
 * first get() and caches it. The constructor captures the scope-aware injector and the active
 * scope key. On first use loadInstance enters both scopes, calls the no-argument createInstance,
 * stores the result and nulls the injector field. Because that null field signals completion,
 * every later call returns the stored instance straight away.
 */
package com.facebook.privacy.protocol;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeSet;

import javax.annotation.Nullable;

public class Lazy_ReportDefaultPrivacyEducationActionMethod__com_facebook_privacy_protocol_ReportDefaultPrivacyEducationActionMethod__INJECTED_BY_TemplateInjector implements Lazy<ReportDefaultPrivacyEducationActionMethod> {
    private ReportDefaultPrivacyEducationActionMethod instance;
    private final InjectorLike injector;
    /**
     * Doubles as the "not yet built" flag: non-null before creation, null after; volatile for the
     * lock-free fast path.
     */
    @Nullable
    private volatile ScopeAwareInjector scopeAwareInjector;
    /**
     * Scope key taken from ScopeSet at construction and reentered when the instance is finally
     * built.
     */
    private final byte scopeSetKey;

    @Override
    public final ReportDefaultPrivacyEducationActionMethod get() {
        return loadInstance();
    }

    public Lazy_ReportDefaultPrivacyEducationActionMethod__com_facebook_privacy_protocol_ReportDefaultPrivacyEducationActionMethod__INJECTED_BY_TemplateInjector(InjectorLike injector) {
        this.injector = injector;
        this.scopeAwareInjector = injector.getInjector().getScopeAwareInjector();
        this.scopeSetKey = ScopeSet.get().getScope();
    }

    // Creates the instance once, inside the scopes captured when this lazy was built.
    private ReportDefaultPrivacyEducationActionMethod loadInstance() {
        if (this.scopeAwareInjector != null) {
            synchronized (this) {
                // Checked again after taking the lock, since another thread may have finished
                // creation while this one waited.
                if (this.scopeAwareInjector != null) {
                    this.injector.getInjector().getScopeUnawareInjector();
                    ScopeAwareInjector scopeAwareInjector = this.scopeAwareInjector;
                    ScopeSet scopeSet = ScopeSet.get();
                    byte previousScopeSet = scopeSet.enterScope(this.scopeSetKey);
                    Object scopeToken = scopeAwareInjector.enterScope();
                    try {
                        this.instance = ReportDefaultPrivacyEducationActionMethod.createInstance();
                        // Cleared after the assignment above, never before, so a thread that skips
                        // the lock never sees a null instance; a thrown exception leaves it set
                        // for a retry.
                        this.scopeAwareInjector = null;
                    } finally {
                        // Exits in the opposite order to entry and runs even on failure, restoring
                        // the previous scope key.
                        scopeAwareInjector.exitScope(scopeToken);
                        scopeSet.exitScope(previousScopeSet);
                    }
                }
            }
        }
        return this.instance;
    }
}
