/*
 * Defers building a ReportStickyGuardrailActionMethod until the first get(), then returns the same
 * object on every call. Construction captures the scope-aware injector and the scope key in effect
 * at the time. loadInstance enters that key and the injector scope, calls the no-argument
 * createInstance, and clears the injector field as the completion flag. After that the volatile
 * read finds null and the cached object is returned.
 */
package com.facebook.privacy.protocol;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeSet;

import javax.annotation.Nullable;

public class Lazy_ReportStickyGuardrailActionMethod__com_facebook_privacy_protocol_ReportStickyGuardrailActionMethod__INJECTED_BY_TemplateInjector implements Lazy<ReportStickyGuardrailActionMethod> {
    /**
     * Assigned once under the lock; visible to lock-free readers because the volatile clear of
     * scopeAwareInjector comes after it.
     */
    private ReportStickyGuardrailActionMethod instance;
    private final InjectorLike injector;
    @Nullable
    private volatile ScopeAwareInjector scopeAwareInjector;
    /**
     * Scope key recorded at construction and restored as the active scope while the instance is
     * created.
     */
    private final byte scopeSetKey;

    @Override
    public final ReportStickyGuardrailActionMethod get() {
        return loadInstance();
    }

    public Lazy_ReportStickyGuardrailActionMethod__com_facebook_privacy_protocol_ReportStickyGuardrailActionMethod__INJECTED_BY_TemplateInjector(InjectorLike injector) {
        this.injector = injector;
        this.scopeAwareInjector = injector.getInjector().getScopeAwareInjector();
        this.scopeSetKey = ScopeSet.get().getScope();
    }

    // Creates the instance once, inside the scopes captured when this lazy was built.
    private ReportStickyGuardrailActionMethod loadInstance() {
        if (this.scopeAwareInjector != null) {
            synchronized (this) {
                // The inner check covers a caller that waited on the lock while another thread
                // completed creation.
                if (this.scopeAwareInjector != null) {
                    this.injector.getInjector().getScopeUnawareInjector();
                    ScopeAwareInjector scopeAwareInjector = this.scopeAwareInjector;
                    ScopeSet scopeSet = ScopeSet.get();
                    // Saves the scope key that was active so it can be put back afterwards.
                    byte previousScopeSet = scopeSet.enterScope(this.scopeSetKey);
                    Object scopeToken = scopeAwareInjector.enterScope();
                    try {
                        this.instance = ReportStickyGuardrailActionMethod.createInstance();
                        // Only nulled on success; an exception from createInstance keeps it set,
                        // so creation is retried on the next call.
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
