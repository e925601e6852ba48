/*
 * Defers building a PaymentInlineBannerController until get() is first called, then hands back
 * that same instance on every later call. The constructor records the injector, its scope-aware
 * injector and the scope flags active at that moment. $ul_get re-enters those scopes while
 * building, so creation sees the scope captured at construction rather than whatever scope is
 * current at first use.
 */
package com.facebook.messaging.payment.thread.inlinebanner;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;

public class Lazy_PaymentInlineBannerController__com_facebook_messaging_payment_thread_inlinebanner_PaymentInlineBannerController__INJECTED_BY_TemplateInjector implements Lazy<PaymentInlineBannerController> {
    /**
     * Holds the built controller. It is written only inside the synchronized block and read after
     * the volatile $ul_mScopeAwareInjector is seen as null.
     */
    private PaymentInlineBannerController $ul_mInjectionContext;
    private final InjectorLike $ul_mInjector;
    @Nullable
    private volatile ScopeAwareInjector $ul_mScopeAwareInjector;
    private final byte $ul_mScopeFlags;

    @Override
    public final PaymentInlineBannerController get() {
        return $ul_get();
    }

    public Lazy_PaymentInlineBannerController__com_facebook_messaging_payment_thread_inlinebanner_PaymentInlineBannerController__INJECTED_BY_TemplateInjector(InjectorLike injector) {
        this.$ul_mInjector = injector;
        this.$ul_mScopeAwareInjector = injector.getInjector().getScopeAwareInjector();
        this.$ul_mScopeFlags = ScopeSet.get().getScope();
    }

    // Creates the instance on first use, inside the scope captured at construction.
    private PaymentInlineBannerController $ul_get() {
        // Double-checked: the outer test avoids locking once built, and the inner one stops a
        // thread that waited on the lock from building a second time. If newInstance throws, this
        // field stays non-null and the next get retries.
        if (this.$ul_mScopeAwareInjector != null) {
            synchronized (this) {
                if (this.$ul_mScopeAwareInjector != null) {
                    ScopeUnawareInjector injector = this.$ul_mInjector.getInjector().getScopeUnawareInjector();
                    ScopeAwareInjector scopeAwareInjector = this.$ul_mScopeAwareInjector;
                    ScopeSet set = ScopeSet.get();
                    byte flags = set.enterScope(this.$ul_mScopeFlags);
                    Object context = scopeAwareInjector.enterScope();
                    try {
                        this.$ul_mInjectionContext = PaymentInlineBannerController.newInstance(injector);
                        this.$ul_mScopeAwareInjector = null;
                    } finally {
                        // Scopes are left in reverse order of entry, even when creation throws.
                        scopeAwareInjector.exitScope(context);
                        set.exitScope(flags);
                    }
                }
            }
        }
        return this.$ul_mInjectionContext;
    }
}
