/*
 * Keeps, in one shared instance, the transaction ids whose nux, push-fail or risk banner has been
 * dismissed. Each banner type has its own set, so dismissing one type for an id leaves the others
 * showable. Adding an id twice has no effect, and clear empties all three sets. Nothing is
 * persisted, so the sets start empty each time the instance is created.
 */
package com.facebook.messaging.payment.thread.inlinebanner;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.google.common.collect.Sets;

import java.util.Set;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class PaymentInlineBannerDismissalHelper {
    private static volatile PaymentInlineBannerDismissalHelper instance;
    private final Set<String> nuxDismissedIds = Sets.newHashSet();
    private final Set<String> pushFailDismissedIds = Sets.newHashSet();
    private final Set<String> riskDismissedIds = Sets.newHashSet();

    private static PaymentInlineBannerDismissalHelper createInstance() {
        return new PaymentInlineBannerDismissalHelper();
    }

    @Inject
    public PaymentInlineBannerDismissalHelper() {
    }

    public static PaymentInlineBannerDismissalHelper getInstance(@Nullable InjectorLike injectorLike) {
        // Double-checked creation under the class lock, inside singleton scope. If no instance
        // exists yet and the injector is null, this returns null; once the instance exists, the
        // injector argument is ignored.
        if (instance == null) {
            synchronized (PaymentInlineBannerDismissalHelper.class) {
                if (instance == null && injectorLike != null) {
                    ScopeSet set = ScopeSet.get();
                    byte flags = set.enterSingletonScope();
                    try {
                        InjectorThreadStack stack = injectorLike.getInstance(SingletonScope.class).enterScope();
                        try {
                            injectorLike.getApplicationInjector();
                            instance = createInstance();
                        } finally {
                            SingletonScope.exitScope(stack);
                        }
                    } finally {
                        set.exitScope(flags);
                    }
                }
            }
        }
        return instance;
    }

    public final boolean isNuxBannerDismissed(String transactionId) {
        return this.nuxDismissedIds.contains(transactionId);
    }

    public final void dismissNuxBanner(String transactionId) {
        this.nuxDismissedIds.add(transactionId);
    }

    public final boolean isPushFailBannerDismissed(String transactionId) {
        return this.pushFailDismissedIds.contains(transactionId);
    }

    public final void dismissPushFailBanner(String transactionId) {
        this.pushFailDismissedIds.add(transactionId);
    }

    public final boolean isRiskBannerDismissed(String transactionId) {
        return this.riskDismissedIds.contains(transactionId);
    }

    public final void dismissRiskBanner(String transactionId) {
        this.riskDismissedIds.add(transactionId);
    }

    public final void clear() {
        this.nuxDismissedIds.clear();
        this.pushFailDismissedIds.clear();
        this.riskDismissedIds.clear();
    }
}
