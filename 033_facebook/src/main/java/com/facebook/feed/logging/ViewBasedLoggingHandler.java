/*
 * Decides, for sponsored feed items with a trackable impression, when to log insertion,
 * viewability, non-viewability and viewable-duration impressions, driven by viewport enter,
 * visibility change and exit events. Each event unwraps the item to its Sponsorable and
 * Impression, lets the Impression update its state against the clock, and asks
 * FeedUnitImpressionLoggerController to log what the Impression reports as due. Four gatekeeper
 * flags choose which kinds run; they are cached in fields and only re-read in refreshFlags, which
 * the constructor calls once. The instance is a lazily created process-wide singleton.
 */
package com.facebook.feed.logging;

import com.facebook.analytics.tagging.AnalyticsTag;
import com.facebook.common.time.Clock;
import com.facebook.common.time.SystemClockMethodAutoProvider;
import com.facebook.feed.annotations.IsSponsoredLoggingInsertionEnabled;
import com.facebook.feed.annotations.IsSponsoredLoggingNonViewabilityEnabled;
import com.facebook.feed.annotations.IsSponsoredLoggingViewabilityDurationEnabled;
import com.facebook.feed.annotations.IsSponsoredLoggingViewabilityEnabled;
import com.facebook.feed.module.Boolean_IsSponsoredLoggingInsertionEnabledGatekeeperAutoProvider;
import com.facebook.feed.module.Boolean_IsSponsoredLoggingNonViewabilityEnabledGatekeeperAutoProvider;
import com.facebook.feed.module.Boolean_IsSponsoredLoggingViewabilityDurationEnabledGatekeeperAutoProvider;
import com.facebook.feed.module.Boolean_IsSponsoredLoggingViewabilityEnabledGatekeeperAutoProvider;
import com.facebook.feed.sponsored.SponsoredUtils;
import com.facebook.graphql.model.Impression;
import com.facebook.graphql.model.Sponsorable;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Provider;
import javax.inject.Singleton;

@Singleton
public class ViewBasedLoggingHandler implements FeedLoggingHandler {
    /**
     * Shared singleton, set once under the class lock in getInstance and never cleared.
     */
    private static ViewBasedLoggingHandler instance;
    private final Clock clock;
    private final FeedUnitImpressionLoggerController impressionLoggerController;
    private final Provider<Boolean> insertionEnabledProvider;
    private final Provider<Boolean> nonViewabilityEnabledProvider;
    private final Provider<Boolean> viewabilityEnabledProvider;
    private final Provider<Boolean> durationEnabledProvider;
    /**
     * Cached copies of the gatekeeper providers; they change only when refreshFlags runs.
     */
    private boolean insertionLoggingEnabled;
    private boolean viewabilityLoggingEnabled;
    private boolean nonViewabilityLoggingEnabled;
    private boolean durationLoggingEnabled;

    private static ViewBasedLoggingHandler createInstance(InjectorLike injectorLike) {
        return new ViewBasedLoggingHandler((Clock) SystemClockMethodAutoProvider.getInstance(injectorLike), FeedUnitImpressionLoggerController.getInstance(injectorLike), Boolean_IsSponsoredLoggingInsertionEnabledGatekeeperAutoProvider.createProvider(injectorLike), Boolean_IsSponsoredLoggingViewabilityEnabledGatekeeperAutoProvider.createProvider(injectorLike), Boolean_IsSponsoredLoggingNonViewabilityEnabledGatekeeperAutoProvider.createProvider(injectorLike), Boolean_IsSponsoredLoggingViewabilityDurationEnabledGatekeeperAutoProvider.createProvider(injectorLike));
    }

    // Creates the singleton inside the singleton scope on first use.
    public static ViewBasedLoggingHandler getInstance(@Nullable InjectorLike injectorLike) {
        synchronized (ViewBasedLoggingHandler.class) {
            // With a null injector and no instance yet, null is returned instead of creating one.
            if (instance == null && injectorLike != null) {
                ScopeSet scopeSet = ScopeSet.get();
                // The current scope is saved so the outer finally restores it after the singleton
                // scope is left.
                byte savedScope = scopeSet.getScope();
                try {
                    SingletonScope singletonScope = injectorLike.getInstance(SingletonScope.class);
                    InjectorThreadStack enterScope = singletonScope.enterScope();
                    try {
                        // Dependencies are resolved through the application injector rather than
                        // the caller's injector.
                        instance = createInstance(injectorLike.getApplicationInjector());
                    } finally {
                        singletonScope.exitScope(enterScope);
                    }
                } finally {
                    scopeSet.exitScope(savedScope);
                }
            }
        }
        return instance;
    }

    public void refreshFlags() {
        // Viewability is read first because the insertion flag depends on it.
        this.viewabilityLoggingEnabled = this.viewabilityEnabledProvider.get().booleanValue();
        // Insertion logging is forced on whenever viewability is off, so at least one of the two
        // is always active: gate off with viewability on gives false, gate off with viewability
        // off gives true.
        this.insertionLoggingEnabled = this.insertionEnabledProvider.get().booleanValue() || !this.viewabilityLoggingEnabled;
        this.nonViewabilityLoggingEnabled = this.nonViewabilityEnabledProvider.get().booleanValue();
        this.durationLoggingEnabled = this.durationEnabledProvider.get().booleanValue();
    }

    @Inject
    public ViewBasedLoggingHandler(Clock clock, FeedUnitImpressionLoggerController feedUnitImpressionLoggerController, @IsSponsoredLoggingInsertionEnabled Provider<Boolean> insertionEnabledProvider, @IsSponsoredLoggingViewabilityEnabled Provider<Boolean> viewabilityEnabledProvider, @IsSponsoredLoggingNonViewabilityEnabled Provider<Boolean> nonViewabilityEnabledProvider, @IsSponsoredLoggingViewabilityDurationEnabled Provider<Boolean> durationEnabledProvider) {
        this.clock = clock;
        this.impressionLoggerController = feedUnitImpressionLoggerController;
        this.insertionEnabledProvider = insertionEnabledProvider;
        this.viewabilityEnabledProvider = viewabilityEnabledProvider;
        this.nonViewabilityEnabledProvider = nonViewabilityEnabledProvider;
        this.durationEnabledProvider = durationEnabledProvider;
        // Without this call all four flags would keep their default false until refreshFlags is
        // called.
        refreshFlags();
    }

    @Override
    public boolean isLoggable(Object item) {
        boolean loggable = false;
        // Only the viewability flag decides loggability; with viewability off this returns false
        // even if other kinds are enabled.
        if (this.viewabilityLoggingEnabled) {
            Sponsorable sponsorable = SponsoredUtils.getSponsorable(item);
            if (sponsorable != null) {
                Impression impression = SponsoredUtils.getImpression(sponsorable);
                if (impression != null && impression.isTrackable()) {
                    loggable = true;
                }
            }
        }
        return loggable;
    }

    @Override
    public void onImpression(Object item, int percentVisible) {
        Sponsorable sponsorable = SponsoredUtils.getSponsorable(item);
        if (sponsorable != null) {
            Impression impression = SponsoredUtils.getImpression(sponsorable);
            if (impression != null && impression.isTrackable()) {
                // updateViewability gets the current visible percentage; a true result is what
                // triggers a viewability log.
                if (this.viewabilityLoggingEnabled && impression.updateViewability(percentVisible, this.clock.now(), false)) {
                    this.impressionLoggerController.logViewabilityImpression(sponsorable);
                }
                // Duration logging does not depend on the viewability flag and passes the viewable
                // duration measured up to now.
                if (this.durationLoggingEnabled && impression.shouldLogDuration(percentVisible)) {
                    this.impressionLoggerController.logSponsoredDurationImpression(sponsorable, impression.getViewableDuration(this.clock.now()));
                }
            }
        }
    }

    @Override
    public void onEnterViewport(Object item) {
        Sponsorable sponsorable = SponsoredUtils.getSponsorable(item);
        if (sponsorable != null) {
            Impression impression = SponsoredUtils.getImpression(sponsorable);
            if (impression != null && impression.isTrackable()) {
                // Entry is marked before any flag check, so it happens whichever kinds of logging
                // are on.
                impression.markEnteredViewport();
                if (this.insertionLoggingEnabled) {
                    // An item never impressed before logs an original impression and later entries
                    // log a subsequent one, in either case only when shouldLogImpression allows it
                    // at this time.
                    boolean isOriginal = !sponsorable.hasBeenImpressed();
                    if (impression.shouldLogImpression(isOriginal, this.clock.now())) {
                        if (isOriginal) {
                            this.impressionLoggerController.logOriginalSponsoredImpression(sponsorable);
                        } else {
                            this.impressionLoggerController.logSubsequentSponsoredImpression(sponsorable);
                        }
                    }
                }
                if (this.viewabilityLoggingEnabled) {
                    // Records the entry at 0 percent visible; the result is ignored, so entering
                    // alone never logs viewability.
                    impression.updateViewability(0, this.clock.now(), false);
                }
            }
        }
    }

    @Override
    public void onExitViewport(Object item, AnalyticsTag analyticsTag) {
        Sponsorable sponsorable = SponsoredUtils.getSponsorable(item);
        if (sponsorable != null) {
            Impression impression = SponsoredUtils.getImpression(sponsorable);
            if (impression != null && impression.isTrackable()) {
                // Unlike the other calls this passes true as the last argument, at 0 percent
                // visible; a true result still logs viewability on exit.
                if (this.viewabilityLoggingEnabled && impression.updateViewability(0, this.clock.now(), true)) {
                    this.impressionLoggerController.logViewabilityImpression(sponsorable);
                }
                if (this.nonViewabilityLoggingEnabled && impression.shouldLogNonViewability()) {
                    this.impressionLoggerController.logNonViewabilityImpression(sponsorable);
                }
                // Duration is checked at 0 percent visible, matching the item leaving the
                // viewport.
                if (this.durationLoggingEnabled && impression.shouldLogDuration(0)) {
                    this.impressionLoggerController.logSponsoredDurationImpression(sponsorable, impression.getViewableDuration(this.clock.now()));
                }
            }
        }
    }
}
