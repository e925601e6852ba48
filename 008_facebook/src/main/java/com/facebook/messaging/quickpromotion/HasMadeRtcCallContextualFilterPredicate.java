/*
 * Decides whether a quick promotion's has-made-call contextual filter matches. It reads the recent
 * call user keys from the injected recent calls store and checks whether that list being non-empty
 * agrees with the filter's boolean value. getType binds the predicate to that filter type.
 */
package com.facebook.messaging.quickpromotion;

import com.facebook.inject.InjectorLike;
import com.facebook.interstitial.manager.InterstitialTrigger;
import com.facebook.quickpromotion.filter.AbstractContextualFilterPredicate;
import com.facebook.quickpromotion.model.QuickPromotionDefinition;
import com.facebook.rtc.models.RecentCallsDb;
import com.facebook.user.model.UserKey;
import com.google.common.collect.ImmutableList;

import javax.annotation.Nullable;
import javax.inject.Inject;

public class HasMadeRtcCallContextualFilterPredicate extends AbstractContextualFilterPredicate {
    private final RecentCallsDb recentCallsDb;

    /**
     * Pulls the recent calls store from the injector and wraps it in a new predicate.
     */
    private static HasMadeRtcCallContextualFilterPredicate createInstance(InjectorLike injectorLike) {
        return new HasMadeRtcCallContextualFilterPredicate(RecentCallsDb.getInstance(injectorLike));
    }

    @Inject
    public HasMadeRtcCallContextualFilterPredicate(RecentCallsDb recentCallsDb) {
        this.recentCallsDb = recentCallsDb;
    }

    public final boolean evaluate(QuickPromotionDefinition definition, QuickPromotionDefinition.ContextualFilter contextualFilter, @Nullable InterstitialTrigger interstitialTrigger) {
        // Example: filter value "true" with two recent callers gives true; "false" with an empty
        // list also gives true; parseBoolean reads any value except "true" (any case) as false.
        ImmutableList<UserKey> recentCallers = this.recentCallsDb.getRecentCallUserKeys();
        // A missing call list never matches; otherwise compare "has calls" with the filter value.
        return recentCallers != null && (!recentCallers.isEmpty() == Boolean.parseBoolean(contextualFilter.value));
    }

    public final QuickPromotionDefinition.ContextualFilter.Type getType() {
        return QuickPromotionDefinition.ContextualFilter.Type.HAS_MADE_RTC_CALL;
    }

    /**
     * Returns a new predicate on every call; no instance is cached here.
     */
    public static HasMadeRtcCallContextualFilterPredicate getInstance(InjectorLike injectorLike) {
        return createInstance(injectorLike);
    }
}
