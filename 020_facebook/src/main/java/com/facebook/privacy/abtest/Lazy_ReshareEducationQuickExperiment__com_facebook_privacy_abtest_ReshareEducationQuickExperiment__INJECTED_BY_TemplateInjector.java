/*
 * Holds off building a ReshareEducationQuickExperiment until get is first called, then keeps
 * returning that one instance. The ScopeSet mask and scope-aware injector captured by the
 * constructor are re-entered during that first call, so getInstance sees the scope that was active
 * at construction time.
 */
package com.facebook.privacy.abtest;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;

public class Lazy_ReshareEducationQuickExperiment__com_facebook_privacy_abtest_ReshareEducationQuickExperiment__INJECTED_BY_TemplateInjector implements Lazy<ReshareEducationQuickExperiment> {
    private ReshareEducationQuickExperiment cachedInstance;
    private final InjectorLike injector;
    /**
     * Non-null until the instance is created. It serves as the resolution flag, and volatile makes
     * the lock-free fast path safe.
     */
    @Nullable
    private volatile ScopeAwareInjector scopeAwareInjector;
    private final byte scopeMask;

    @Override
    public ReshareEducationQuickExperiment get() {
        return resolveReshareEducation();
    }

    public Lazy_ReshareEducationQuickExperiment__com_facebook_privacy_abtest_ReshareEducationQuickExperiment__INJECTED_BY_TemplateInjector(InjectorLike injector) {
        this.injector = injector;
        this.scopeAwareInjector = injector.getInjector().getScopeAwareInjector();
        this.scopeMask = ScopeSet.get().getScope();
    }

    public ReshareEducationQuickExperiment resolveReshareEducation() {
        if (this.scopeAwareInjector != null) {
            // Locks on this lazy so that concurrent first calls create only one instance. The
            // inner check skips creation for threads that lose the race.
            synchronized (this) {
                if (this.scopeAwareInjector != null) {
                    ScopeUnawareInjector $i = this.injector.getInjector().getScopeUnawareInjector();
                    ScopeAwareInjector $reference = this.scopeAwareInjector;
                    ScopeSet $scopeSet = ScopeSet.get();
                    byte $oldScopeMask = $scopeSet.enterScope(this.scopeMask);
                    Object $wasScoped = $reference.enterScope();
                    try {
                        this.cachedInstance = ReshareEducationQuickExperiment.getInstance($i);
                        // Nulling this only after success means an exception from getInstance
                        // leaves the lazy unresolved and retryable.
                        this.scopeAwareInjector = null;
                    } finally {
                        // Nested restore: the injector scope is left before the ScopeSet mask is
                        // put back.
                        $reference.exitScope($wasScoped);
                        $scopeSet.exitScope($oldScopeMask);
                    }
                }
            }
        }
        return this.cachedInstance;
    }
}
