/*
 * Makes a ReportStickyUpsellActionMethod available through Lazy, creating it on first demand and
 * reusing it afterwards. The constructor remembers the scope-aware injector and the scope key
 * current at construction. On the first get() both scopes are entered, the no-argument
 * createInstance runs, and the injector field is set to null to record that the object exists.
 * Subsequent calls see null and return the stored instance without entering the lock.
 */
package com.facebook.privacy.protocol;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeSet;

import javax.annotation.Nullable;

public class Lazy_ReportStickyUpsellActionMethod__com_facebook_privacy_protocol_ReportStickyUpsellActionMethod__INJECTED_BY_TemplateInjector implements Lazy<ReportStickyUpsellActionMethod> {
    /**
     * Needs no volatile of its own: it is written before the volatile scopeAwareInjector is
     * cleared, which orders the two.
     */
    private ReportStickyUpsellActionMethod instance;
    private final InjectorLike injector;
    @Nullable
    private volatile ScopeAwareInjector scopeAwareInjector;
    /**
     * The scope in effect at construction, reapplied when creation actually runs.
     */
    private final byte scopeSetKey;

    @Override
    public final ReportStickyUpsellActionMethod get() {
        return loadInstance();
    }

    public Lazy_ReportStickyUpsellActionMethod__com_facebook_privacy_protocol_ReportStickyUpsellActionMethod__INJECTED_BY_TemplateInjector(InjectorLike injector) {
        this.injector = injector;
        this.scopeAwareInjector = injector.getInjector().getScopeAwareInjector();
        this.scopeSetKey = ScopeSet.get().getScope();
    }

    // Creates the instance once, inside the scopes captured when this lazy was built.
    private ReportStickyUpsellActionMethod loadInstance() {
        if (this.scopeAwareInjector != null) {
            synchronized (this) {
                // Checked again while holding the monitor so concurrent first calls produce
                // exactly one instance.
                if (this.scopeAwareInjector != null) {
                    this.injector.getInjector().getScopeUnawareInjector();
                    ScopeAwareInjector scopeAwareInjector = this.scopeAwareInjector;
                    ScopeSet scopeSet = ScopeSet.get();
                    byte previousScopeSet = scopeSet.enterScope(this.scopeSetKey);
                    Object scopeToken = scopeAwareInjector.enterScope();
                    try {
                        this.instance = ReportStickyUpsellActionMethod.createInstance();
                        // Set to null only after a successful createInstance; on an exception it
                        // remains set and a later call retries.
                        this.scopeAwareInjector = null;
                    } finally {
                        // Scopes are exited in reverse order inside finally, so a failure still
                        // returns the thread to its earlier scope key.
                        scopeAwareInjector.exitScope(scopeToken);
                        scopeSet.exitScope(previousScopeSet);
                    }
                }
            }
        }
        return this.instance;
    }
}
