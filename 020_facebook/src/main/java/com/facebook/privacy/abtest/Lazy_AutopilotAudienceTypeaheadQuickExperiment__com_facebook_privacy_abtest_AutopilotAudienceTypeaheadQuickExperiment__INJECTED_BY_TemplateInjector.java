/*
 * Defers creating an AutopilotAudienceTypeaheadQuickExperiment until the first get call and
 * returns that same cached object on later calls. The constructor captures the current ScopeSet
 * mask and the scope-aware injector. The first resolve re-enters both around getInstance, so
 * creation runs under the scope that was active when this lazy was built, not the caller's.
 */
package com.facebook.privacy.abtest;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;

public class Lazy_AutopilotAudienceTypeaheadQuickExperiment__com_facebook_privacy_abtest_AutopilotAudienceTypeaheadQuickExperiment__INJECTED_BY_TemplateInjector implements Lazy<AutopilotAudienceTypeaheadQuickExperiment> {
    private AutopilotAudienceTypeaheadQuickExperiment cachedInstance;
    private final InjectorLike injector;
    @Nullable
    private volatile ScopeAwareInjector scopeAwareInjector;
    private final byte scopeMask;

    @Override
    public AutopilotAudienceTypeaheadQuickExperiment get() {
        return resolveAutopilotAudienceTypeahead();
    }

    public Lazy_AutopilotAudienceTypeaheadQuickExperiment__com_facebook_privacy_abtest_AutopilotAudienceTypeaheadQuickExperiment__INJECTED_BY_TemplateInjector(InjectorLike injector) {
        this.injector = injector;
        this.scopeAwareInjector = injector.getInjector().getScopeAwareInjector();
        this.scopeMask = ScopeSet.get().getScope();
    }

    public AutopilotAudienceTypeaheadQuickExperiment resolveAutopilotAudienceTypeahead() {
        if (this.scopeAwareInjector != null) {
            // Double-checked locking. Only one thread creates the instance. Threads that were
            // waiting on the lock find the field cleared and return the cached object.
            synchronized (this) {
                if (this.scopeAwareInjector != null) {
                    ScopeUnawareInjector $i = this.injector.getInjector().getScopeUnawareInjector();
                    ScopeAwareInjector $reference = this.scopeAwareInjector;
                    ScopeSet $scopeSet = ScopeSet.get();
                    byte $oldScopeMask = $scopeSet.enterScope(this.scopeMask);
                    Object $wasScoped = $reference.enterScope();
                    try {
                        this.cachedInstance = AutopilotAudienceTypeaheadQuickExperiment.getInstance($i);
                        // Cleared only after getInstance returns, so if creation throws, the next
                        // get tries again.
                        this.scopeAwareInjector = null;
                    } finally {
                        // Scopes are exited in the reverse order they were entered, and the
                        // caller's ScopeSet mask is restored last.
                        $reference.exitScope($wasScoped);
                        $scopeSet.exitScope($oldScopeMask);
                    }
                }
            }
        }
        return this.cachedInstance;
    }
}
