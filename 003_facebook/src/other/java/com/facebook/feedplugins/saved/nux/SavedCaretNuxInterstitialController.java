/*
 * Interstitial controller that decides whether a saved-items nux may be shown when the caret of a
 * feed story is tapped. It declares FEED_STORY_CARET as its only trigger. It reports eligibility
 * from the last impression time that shared preferences store for another interstitial id. The
 * minimum delay between impressions comes from the saved quick experiment config. The controller
 * carries no data: getDataClass returns null and setData ignores its argument. getInstance builds
 * a new controller on every call rather than caching one.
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
        return new SavedCaretNuxInterstitialController((QuickExperimentController) QuickExperimentControllerImpl.getInstance(injectorLike), (SavedUniverseQuickExperiment) SavedUniverseQuickExperiment.getInstance(injectorLike), (FbSharedPreferences) FbSharedPreferencesImpl.getInstance(injectorLike), (Clock) SystemClockMethodAutoProvider.getInstance(injectorLike));
    }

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

    public final Class<? extends Parcelable> getDataClass() {
        return null;
    }

    public final void setData(Parcelable parcelable) {
    }

    public final InterstitialControllerState getControllerState(InterstitialTrigger interstitialTrigger) {
        // The key belongs to id "2943", not this controller's own id "2862", so eligibility
        // depends on when that other interstitial was last shown.
        PrefKey prefKey = InterstitialPrefKeys.lastImpressionKey("2943");
        // A default of 0 means no impression was recorded, and the check below then treats the
        // controller as eligible. Example: with a stored time of 1,000,000 and now at 100,000,000,
        // the cutoff is 173,800,000, which is after now, so the result is INELIGIBLE.
        long lastImpressionTime = this.fbSharedPreferences.getLong(prefKey, 0L);
        // Not eligible within two days of the time stored for interstitial 2943
        return lastImpressionTime != 0L && this.clock.now() < lastImpressionTime + 172800000L ? InterstitialControllerState.INELIGIBLE : InterstitialControllerState.ELIGIBLE;
    }

    public final ImmutableList<InterstitialTrigger> getTriggers() {
        return ImmutableList.of(new InterstitialTrigger(InterstitialTrigger.Action.FEED_STORY_CARET, (byte) 0));
    }

    public final ImmutableMap<String, String> getExtras() {
        return ImmutableMap.of();
    }

    public final long getMinImpressionDelayMs() {
        // Converts the configured seconds to milliseconds; a config value of 30 gives 30,000. The
        // long literal makes the multiplication use long arithmetic.
        return ((SavedUniverseQuickExperiment.Config) this.quickExperimentController.getConfig(this.savedUniverseQuickExperiment)).minImpressionDelaySeconds * 1000L;
    }
}
