/*
 * Lazily creates one DefaultPrivacyTransitionStringsQuickExperiment and caches it for every later
 * get. At construction it records the active ScopeSet mask and the scope-aware injector. On first
 * resolution it enters both before calling getInstance with the scope-unaware injector, so the
 * object is built in the scope of construction time rather than the scope of the calling thread.
 */
package com.facebook.privacy.abtest;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;

public class Lazy_DefaultPrivacyTransitionStringsQuickExperiment__com_facebook_privacy_abtest_DefaultPrivacyTransitionStringsQuickExperiment__INJECTED_BY_TemplateInjector implements Lazy<DefaultPrivacyTransitionStringsQuickExperiment> {
    private DefaultPrivacyTransitionStringsQuickExperiment cachedInstance;
    private final InjectorLike injector;
    /**
     * A non-null value means the instance has not been created yet. volatile makes the null
     * written after creation visible to the lock-free check in resolve.
     */
    @Nullable
    private volatile ScopeAwareInjector scopeAwareInjector;
    private final byte scopeMask;

    @Override
    public DefaultPrivacyTransitionStringsQuickExperiment get() {
        return resolveDefaultPrivacyTransitionStrings();
    }

    public Lazy_DefaultPrivacyTransitionStringsQuickExperiment__com_facebook_privacy_abtest_DefaultPrivacyTransitionStringsQuickExperiment__INJECTED_BY_TemplateInjector(InjectorLike injector) {
        this.injector = injector;
        this.scopeAwareInjector = injector.getInjector().getScopeAwareInjector();
        this.scopeMask = ScopeSet.get().getScope();
    }

    public DefaultPrivacyTransitionStringsQuickExperiment resolveDefaultPrivacyTransitionStrings() {
        if (this.scopeAwareInjector != null) {
            // The second null check inside the lock stops two racing threads from both creating an
            // instance.
            synchronized (this) {
                if (this.scopeAwareInjector != null) {
                    ScopeUnawareInjector $i = this.injector.getInjector().getScopeUnawareInjector();
                    ScopeAwareInjector $reference = this.scopeAwareInjector;
                    ScopeSet $scopeSet = ScopeSet.get();
                    byte $oldScopeMask = $scopeSet.enterScope(this.scopeMask);
                    Object $wasScoped = $reference.enterScope();
                    try {
                        this.cachedInstance = DefaultPrivacyTransitionStringsQuickExperiment.getInstance($i);
                        // Reached only if getInstance succeeded. A failure leaves this non-null,
                        // so a later call retries creation.
                        this.scopeAwareInjector = null;
                    } finally {
                        // Exit order mirrors entry order: first the injector scope, then the saved
                        // ScopeSet mask. Both run even on an exception.
                        $reference.exitScope($wasScoped);
                        $scopeSet.exitScope($oldScopeMask);
                    }
                }
            }
        }
        return this.cachedInstance;
    }
}
