/*
 * Gives lazy, build-once access to a ReportAAATuxActionMethod through the Lazy interface. At
 * construction it keeps the scope-aware injector and the caller's current scope key. The first
 * get() enters that scope key and the injector's scope, calls the no-argument createInstance, and
 * then nulls the stored injector to mark completion. Calls after that read the cached instance
 * without locking.
 */
package com.facebook.privacy.protocol;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeSet;

import javax.annotation.Nullable;

public class Lazy_ReportAAATuxActionMethod__com_facebook_privacy_protocol_ReportAAATuxActionMethod__INJECTED_BY_TemplateInjector implements Lazy<ReportAAATuxActionMethod> {
    /**
     * Published safely because it is assigned before the volatile scopeAwareInjector is set to
     * null.
     */
    private ReportAAATuxActionMethod instance;
    private final InjectorLike injector;
    @Nullable
    private volatile ScopeAwareInjector scopeAwareInjector;
    /**
     * Captured here so that creation, whenever it happens, runs under the scope that was active
     * when this lazy was made.
     */
    private final byte scopeSetKey;

    @Override
    public final ReportAAATuxActionMethod get() {
        return loadInstance();
    }

    public Lazy_ReportAAATuxActionMethod__com_facebook_privacy_protocol_ReportAAATuxActionMethod__INJECTED_BY_TemplateInjector(InjectorLike injector) {
        this.injector = injector;
        this.scopeAwareInjector = injector.getInjector().getScopeAwareInjector();
        this.scopeSetKey = ScopeSet.get().getScope();
    }

    // Creates the instance once, inside the scopes captured when this lazy was built.
    private ReportAAATuxActionMethod loadInstance() {
        if (this.scopeAwareInjector != null) {
            synchronized (this) {
                // Second null test under the lock stops a concurrent caller from creating a
                // duplicate after the first caller finished.
                if (this.scopeAwareInjector != null) {
                    this.injector.getInjector().getScopeUnawareInjector();
                    ScopeAwareInjector scopeAwareInjector = this.scopeAwareInjector;
                    ScopeSet scopeSet = ScopeSet.get();
                    // Returns the scope key that was active before, which the finally block
                    // restores.
                    byte previousScopeSet = scopeSet.enterScope(this.scopeSetKey);
                    Object scopeToken = scopeAwareInjector.enterScope();
                    try {
                        this.instance = ReportAAATuxActionMethod.createInstance();
                        // Left non-null if createInstance throws, so a later get() retries
                        // creation.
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
