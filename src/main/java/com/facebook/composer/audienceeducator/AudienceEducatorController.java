package com.facebook.composer.audienceeducator;

import android.content.res.Resources;

import com.facebook.abtest.qe.bootstrap.framework.QuickExperimentController;
import com.facebook.common.errorreporting.FbErrorReporter;
import com.facebook.common.hardware.FbNetworkManager;
import com.facebook.common.time.Clock;
import com.facebook.composer.abtest.AAATuxQuickExperiment;
import com.facebook.composer.abtest.NewcomerAudienceSelectorQuickExperiment;
import com.facebook.offlinemode.qe.OfflineModeQuickExperiment;
import com.facebook.prefs.shared.FbSharedPreferences;
import com.facebook.privacy.PrivacyOptionsClient;

import javax.annotation.Nullable;

/**
 * Links the audience educator screen to the composer that opened it: the composer gives its
 * callbacks, the educator's screen reports through here what the user did with it.
 */
public class AudienceEducatorController {
  private final FbSharedPreferences sharedPreferences;
  private final QuickExperimentController quickExperimentController;
  private final AAATuxQuickExperiment aaaTuxQuickExperiment;
  private final NewcomerAudienceSelectorQuickExperiment newcomerAudienceSelectorQuickExperiment;
  private final FbNetworkManager networkManager;
  private final FbErrorReporter errorReporter;
  private final Resources resources;
  private final PrivacyOptionsClient privacyOptionsClient;
  private final Clock clock;
  private final Boolean isTablet;
  private final OfflineModeQuickExperiment offlineModeQuickExperiment;

  @Nullable private AudienceEducatorController$ActivityLauncherCallback activityLauncherCallback;
  @Nullable private AudienceEducatorController$ResultHandlerCallback resultHandlerCallback;

  public AudienceEducatorController(
      FbSharedPreferences sharedPreferences,
      QuickExperimentController quickExperimentController,
      AAATuxQuickExperiment aaaTuxQuickExperiment,
      NewcomerAudienceSelectorQuickExperiment newcomerAudienceSelectorQuickExperiment,
      FbNetworkManager networkManager,
      FbErrorReporter errorReporter,
      Resources resources,
      PrivacyOptionsClient privacyOptionsClient,
      Clock clock,
      Boolean isTablet,
      OfflineModeQuickExperiment offlineModeQuickExperiment) {
    this.sharedPreferences = sharedPreferences;
    this.quickExperimentController = quickExperimentController;
    this.aaaTuxQuickExperiment = aaaTuxQuickExperiment;
    this.newcomerAudienceSelectorQuickExperiment = newcomerAudienceSelectorQuickExperiment;
    this.networkManager = networkManager;
    this.errorReporter = errorReporter;
    this.resources = resources;
    this.privacyOptionsClient = privacyOptionsClient;
    this.clock = clock;
    this.isTablet = isTablet;
    this.offlineModeQuickExperiment = offlineModeQuickExperiment;
  }

  /** The composer's callbacks; null ones drop what the educator reports. */
  public void setCallbacks(
      @Nullable AudienceEducatorController$ActivityLauncherCallback activityLauncherCallback,
      @Nullable AudienceEducatorController$ResultHandlerCallback resultHandlerCallback) {
    this.activityLauncherCallback = activityLauncherCallback;
    this.resultHandlerCallback = resultHandlerCallback;
  }

  /** The user left the educator. */
  public void onEducatorDismissed() {
    if (activityLauncherCallback != null) {
      activityLauncherCallback.setEducatorType(AudienceEducatorManager$AudienceEducatorType.NONE);
    }
    if (resultHandlerCallback != null) {
      resultHandlerCallback.onEducatorDismissed();
    }
  }
}
