/*
 * Decides whether the saved caret NUX interstitial may show, based on the last-shown time stored
 * in shared preferences. It is eligible when nothing has been stored, or when the clock has passed
 * that time plus a fixed interval. Its only trigger is the feed story caret action, and e()
 * derives a value from the saved universe quick experiment's config.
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

import javax.annotation.Nullable;
import javax.inject.Inject;

public class SavedCaretNuxInterstitialController implements InterstitialController {
    private final SavedUniverseQuickExperiment universeQuickExperiment;
    private final QuickExperimentController quickExperimentController;
    private final Clock clock;
    private final FbSharedPreferences prefs;

    private static SavedCaretNuxInterstitialController createFromInjector(InjectorLike injector) {
        return new SavedCaretNuxInterstitialController((QuickExperimentController) QuickExperimentControllerImpl.getInstance(injector), (SavedUniverseQuickExperiment) SavedUniverseQuickExperiment.a(injector), (FbSharedPreferences) FbSharedPreferencesImpl.getInstance(injector), (Clock) SystemClockMethodAutoProvider.getInstance(injector));
    }

    /**
     * Builds a fresh controller on each call; nothing is cached here.
     */
    public static SavedCaretNuxInterstitialController a(InjectorLike injector) {
        return SavedCaretNuxInterstitialController.createFromInjector(injector);
    }

    @Inject
    public SavedCaretNuxInterstitialController(QuickExperimentController quickExperimentController, SavedUniverseQuickExperiment universeQuickExperiment, FbSharedPreferences prefs2, Clock clock2) {
        this.quickExperimentController = quickExperimentController;
        this.universeQuickExperiment = universeQuickExperiment;
        this.clock = clock2;
        this.prefs = prefs2;
    }

    public final String K_() {
        return "2862";
    }

    public final Class<? extends Parcelable> b() {
        // No parcelable data type is declared, and a(Parcelable) below ignores whatever it
        // receives.
        return null;
    }

    public final void a(@Nullable Parcelable parcelable) {
    }

    public final InterstitialControllerState a(InterstitialTrigger trigger) {
        PrefKey SAVED_CARET_NUX_LAST_SHOWN = InterstitialPrefKeys.b("2943");
        // The key is rebuilt on every call, and a missing preference reads as 0, which counts as
        // never shown. Example: lastShown 1,000,000 stays ineligible until now reaches
        // 173,800,000.
        long lastShown = this.prefs.getLong(SAVED_CARET_NUX_LAST_SHOWN, 0L);
        // Not eligible again until two days after it was last shown
        if (lastShown == 0L || this.clock.now() >= lastShown + 172800000L) {
            return InterstitialControllerState.ELIGIBLE;
        }
        return InterstitialControllerState.INELIGIBLE;
    }

    public final ImmutableList<InterstitialTrigger> c() {
        // Only the feed story caret action, built with a byte argument of 0, can trigger this
        // interstitial.
        return ImmutableList.of(new InterstitialTrigger(InterstitialTrigger.Action.FEED_STORY_CARET, (byte) 0));
    }

    public final ImmutableMap<String, String> d() {
        return ImmutableMap.of();
    }

    public final long e() {
        // The config is fetched through the quick experiment controller on each call, and its a
        // field is multiplied by 1000 in long arithmetic. For example, a of 3 gives 3000.
        return ((SavedUniverseQuickExperiment.Config) this.quickExperimentController.a(this.universeQuickExperiment)).a * 1000L;
    }
}
