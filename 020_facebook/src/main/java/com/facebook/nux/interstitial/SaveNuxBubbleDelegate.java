/*
 * NUX delegate for the save bubble. It adds item details, an experiment override and impression
 * logging to the preference-backed history of BaseNuxDelegate. Callers set the item info before
 * asking for eligibility. isEligible refuses when no item is set or the item is already saved;
 * otherwise the experiment's alwaysShow flag skips the interstitial manager check. getInstance
 * builds a new delegate on every call rather than keeping a singleton.
 */
package com.facebook.nux.interstitial;

import com.facebook.abtest.qe.bootstrap.framework.QuickExperimentController;
import com.facebook.common.errorreporting.FbErrorReporter;
import com.facebook.common.errorreporting.FbErrorReporterImpl;
import com.facebook.common.json.FbObjectMapper;
import com.facebook.common.time.Clock;
import com.facebook.common.time.SystemClockMethodAutoProvider;
import com.facebook.inject.InjectorLike;
import com.facebook.interstitial.manager.InterstitialManager;
import com.facebook.interstitial.manager.InterstitialTrigger;
import com.facebook.nux.qe.SaveNuxQuickExperiment;
import com.facebook.nux.qe.SaveNuxQuickExperiment$Config;
import com.facebook.prefs.shared.FbSharedPreferences;
import com.facebook.saved.analytics.SaveAnalyticsLogger;
import com.fasterxml.jackson.databind.ObjectMapper;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Provider;

public class SaveNuxBubbleDelegate extends BaseNuxDelegate {
  private final QuickExperimentController quickExperimentController;
  private final SaveNuxQuickExperiment quickExperiment;
  private final SaveAnalyticsLogger analyticsLogger;
  /**
   * Mutable per-use state read by both isEligible and markShown, describing the item the bubble is
   * currently for.
   */
  private SaveNuxBubbleDelegate$NuxItemInfo nuxItemInfo;

  private static SaveNuxBubbleDelegate createInstance(InjectorLike injector) {
    return new SaveNuxBubbleDelegate(
        FbObjectMapper.getInstance(injector),
        FbErrorReporterImpl.getInstance(injector),
        injector.getInstance(FbSharedPreferences.class),
        SystemClockMethodAutoProvider.getInstance(injector),
        InterstitialManager.getInstance(injector),
        injector.getInstance(QuickExperimentController.class),
        SaveNuxQuickExperiment.getInstance(injector),
        SaveAnalyticsLogger.getInstance(injector));
  }

  public static SaveNuxBubbleDelegate getInstance(InjectorLike injector) {
    // Creates a fresh delegate each time, so item info set on one instance is not seen by another.
    return createInstance(injector);
  }

  public static Provider<SaveNuxBubbleDelegate> getProvider(InjectorLike injector) {
    return new Provider_SaveNuxBubbleDelegate__com_facebook_nux_interstitial_SaveNuxBubbleDelegate__INJECTED_BY_TemplateInjector(injector,
        false);
  }

  @Inject
  public SaveNuxBubbleDelegate(
      ObjectMapper objectMapper,
      FbErrorReporter errorReporter,
      FbSharedPreferences prefs,
      Clock clock,
      InterstitialManager interstitialManager,
      QuickExperimentController quickExperimentController,
      SaveNuxQuickExperiment quickExperiment,
      SaveAnalyticsLogger analyticsLogger) {
    super(objectMapper, errorReporter, prefs, interstitialManager, clock);
    this.quickExperimentController = quickExperimentController;
    this.quickExperiment = quickExperiment;
    this.analyticsLogger = analyticsLogger;
  }

  public void setNuxItemInfo(@Nullable SaveNuxBubbleDelegate$NuxItemInfo nuxItemInfo) {
    this.nuxItemInfo = nuxItemInfo;
  }

  @Override
  public void markShown() {
    // History is stored and the shown event logged first. The impression log then reads
    // nuxItemInfo, which must already be set to a non-null value before this call.
    super.markShown();
    analyticsLogger.logNuxImpression(nuxItemInfo.getItemId(),
        nuxItemInfo.getItemType(),
        nuxItemInfo.getSurface(),
        nuxItemInfo.getMechanism(),
        nuxItemInfo.getTrackingCodes());
  }

  @Override
  public boolean isEligible(InterstitialTrigger trigger) {
    // Short-circuit order matters: the null check guards the later isSaved call, and when
    // alwaysShow is true neither the stored history nor the interstitial manager is consulted.
    return nuxItemInfo != null
        && !nuxItemInfo.isSaved()
        && (quickExperimentController.getConfig(quickExperiment).alwaysShow
            || super.isEligible(trigger));
  }
}
