/*
 * Defines the eligibility rules for an interstitial that fires on the feed story caret trigger. It
 * becomes eligible only once enough time has passed since the last recorded impression of a
 * different interstitial, which is read from shared preferences. It also reports a minimum delay
 * taken from the saved quick experiment config. It declares no restorable state and adds no
 * logging parameters.
 */
package com.facebook.feedplugins.saved.nux;

import android.os.Parcelable;

import com.facebook.abtest.qe.bootstrap.framework.QuickExperimentController;
import com.facebook.abtest.qe.framework.QuickExperimentControllerImpl;
import com.facebook.common.time.Clock;
import com.facebook.common.time.SystemClockMethodAutoProvider;
import com.facebook.inject.InjectorLike;
import com.facebook.interstitial.manager.InterstitialController;
import com.facebook.interstitial.manager.InterstitialTrigger;
import com.facebook.interstitial.prefs.InterstitialPrefKeys;
import com.facebook.prefs.shared.FbSharedPreferences;
import com.facebook.prefs.shared.FbSharedPreferencesImpl;
import com.facebook.prefs.shared.PrefKey;
import com.facebook.saved.gating.feature.SavedUniverseQuickExperiment;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;

import javax.inject.Inject;

public class SavedCaretNuxInterstitialController implements InterstitialController {
    private final QuickExperimentController quickExperimentController;
    private final SavedUniverseQuickExperiment savedUniverseQuickExperiment;
    private final Clock clock;
    private final FbSharedPreferences fbSharedPreferences;

    private static SavedCaretNuxInterstitialController createInstance(InjectorLike injectorLike) {
        return new SavedCaretNuxInterstitialController(QuickExperimentControllerImpl.getInstance(injectorLike), SavedUniverseQuickExperiment.getInstance(injectorLike), FbSharedPreferencesImpl.getInstance(injectorLike), SystemClockMethodAutoProvider.getInstance(injectorLike));
    }

    /**
     * Returns a new controller on every call; nothing is cached here.
     */
    public static SavedCaretNuxInterstitialController getInstance(InjectorLike injectorLike) {
        return createInstance(injectorLike);
    }

    @Inject
    public SavedCaretNuxInterstitialController(QuickExperimentController quickExperimentController, SavedUniverseQuickExperiment savedUniverseQuickExperiment, FbSharedPreferences fbSharedPreferences, Clock clock) {
        this.quickExperimentController = quickExperimentController;
        this.savedUniverseQuickExperiment = savedUniverseQuickExperiment;
        this.clock = clock;
        this.fbSharedPreferences = fbSharedPreferences;
    }

    public final String getInterstitialId() {
        return "2862";
    }

    public final InterstitialController.InterstitialControllerState getInterstitialState(InterstitialTrigger interstitialTrigger) {
        PrefKey lastImpressionKey = InterstitialPrefKeys.getLastImpressionTimeKey("2943");
        // A missing key reads as 0, which counts as never shown and makes the interstitial
        // eligible.
        long lastImpressionTime = this.fbSharedPreferences.getLong(lastImpressionKey, 0L);
        // Not shown within two days of the other interstitial's last impression
        if (lastImpressionTime == 0L || this.clock.now() >= lastImpressionTime + 172800000L) {
            return InterstitialController.InterstitialControllerState.ELIGIBLE;
        }
        return InterstitialController.InterstitialControllerState.INELIGIBLE;
    }

    public final Class<? extends Parcelable> getStateClass() {
        // No state class is declared, and onRestoreState below has nothing to restore.
        return null;
    }

    public final ImmutableList<InterstitialTrigger> getTriggers() {
        // Uses the same action as CARET_TRIGGER in the tooltip triggers, whose
        // hasEligibleInterstitial checks depend on this match.
        return ImmutableList.of(new InterstitialTrigger(InterstitialTrigger.Action.FEED_STORY_CARET));
    }

    public final void onRestoreState(Parcelable parcelable) {
    }

    public final ImmutableMap<String, String> getLoggingParams() {
        return ImmutableMap.of();
    }

    public final long getMinDelayMillis() {
        // The config gap is multiplied by 1000 to give milliseconds, so a gap of 30 yields 30000.
        // The config is fetched on each call, not cached.
        return this.quickExperimentController.getConfig(this.savedUniverseQuickExperiment).getMinimumGapDuration() * 1000L;
    }
}
