/*
 * Provides a ReportNASActionMethod lazily through the Lazy interface and creates it only once. The
 * constructor stores the scope-aware injector and the current scope key. The first get() switches
 * into that scope and the injector's scope, calls the no-argument createInstance, then clears the
 * injector field. A null injector field tells later callers the instance is ready, so they return
 * it without synchronizing.
 */
package com.facebook.privacy.protocol;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeSet;

import javax.annotation.Nullable;

public class Lazy_ReportNASActionMethod__com_facebook_privacy_protocol_ReportNASActionMethod__INJECTED_BY_TemplateInjector implements Lazy<ReportNASActionMethod> {
    /**
     * Safe to read without the lock once scopeAwareInjector is null, because that volatile write
     * follows this field's assignment.
     */
    private ReportNASActionMethod instance;
    private final InjectorLike injector;
    @Nullable
    private volatile ScopeAwareInjector scopeAwareInjector;
    /**
     * The scope current when the lazy was constructed; creation happens inside it even if get() is
     * called much later.
     */
    private final byte scopeSetKey;

    @Override
    public final ReportNASActionMethod get() {
        return loadInstance();
    }

    public Lazy_ReportNASActionMethod__com_facebook_privacy_protocol_ReportNASActionMethod__INJECTED_BY_TemplateInjector(InjectorLike injector) {
        this.injector = injector;
        this.scopeAwareInjector = injector.getInjector().getScopeAwareInjector();
        this.scopeSetKey = ScopeSet.get().getScope();
    }

    // Creates the instance once, inside the scopes captured when this lazy was built.
    private ReportNASActionMethod loadInstance() {
        if (this.scopeAwareInjector != null) {
            synchronized (this) {
                // Double-checked: repeated inside the monitor so only one caller ever runs
                // createInstance.
                if (this.scopeAwareInjector != null) {
                    this.injector.getInjector().getScopeUnawareInjector();
                    ScopeAwareInjector scopeAwareInjector = this.scopeAwareInjector;
                    ScopeSet scopeSet = ScopeSet.get();
                    byte previousScopeSet = scopeSet.enterScope(this.scopeSetKey);
                    Object scopeToken = scopeAwareInjector.enterScope();
                    try {
                        this.instance = ReportNASActionMethod.createInstance();
                        // Reached only when createInstance succeeds; after an exception the field
                        // stays non-null and the next get() builds again.
                        this.scopeAwareInjector = null;
                    } finally {
                        // In finally, so both scopes are left and the prior scope key restored
                        // whether or not creation succeeded.
                        scopeAwareInjector.exitScope(scopeToken);
                        scopeSet.exitScope(previousScopeSet);
                    }
                }
            }
        }
        return this.instance;
    }
}
