package com.facebook.composer.audienceeducator;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;

import com.facebook.abtest.qe.bootstrap.framework.QuickExperimentController;
import com.facebook.common.errorreporting.FbErrorReporter;
import com.facebook.common.hardware.FbNetworkManager;
import com.facebook.common.time.Clock;
import com.facebook.composer.abtest.AAATuxQuickExperiment;
import com.facebook.composer.abtest.NewcomerAudienceSelectorQuickExperiment;
import com.facebook.composer.abtest.NewcomerAudienceSelectorQuickExperiment$Config;
import com.facebook.composer.abtest.NewcomerAudienceSelectorQuickExperiment$Config$DisplayMode;
import com.facebook.composer.prefs.ComposerPrefKeys;
import com.facebook.fbservice.service.OperationResult;
import com.facebook.offlinemode.qe.OfflineModeQuickExperiment;
import com.facebook.prefs.shared.FbSharedPreferences;
import com.facebook.prefs.shared.PrefKey;
import com.facebook.privacy.PrivacyOptionsClient;
import com.facebook.privacy.protocol.FetchAudienceInfoModels$AudienceInfoFieldsModel;
import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.Futures;

import javax.annotation.Nullable;

/**
 * Links the audience educator screen to the composer that opened it: the composer gives its
 * callbacks, asks whether the educator is due (and it opens then), and the educator's screen
 * reports through here what the user did with it.
 */
public class AudienceEducatorController {
  /** When the educator was shown (the clock's time); once shown, it is not due again. */
  static final PrefKey EDUCATOR_SHOWN = ComposerPrefKeys.ROOT.extend("audience_educator_shown");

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

  /**
   * Opens the educator when it is due: the network is up (the viewer's audience info comes from
   * the server), it was not shown before, and the viewer's audience info makes the viewer eligible
   * for the default privacy education, or the newcomer audience selector experiment says to show
   * it (always, or if the audience info makes the viewer eligible; never to its control group).
   */
  public void showEducatorIfDue(final Context context) {
    if (!networkManager.isConnected() || sharedPreferences.getLong(EDUCATOR_SHOWN, 0) != 0) {
      return;
    }
    Futures.addCallback(privacyOptionsClient.fetchAudienceInfo(),
        new FutureCallback<OperationResult>() {
          @Override
          public void onSuccess(@Nullable OperationResult result) {
            Object audienceInfo = result != null ? result.getResultData() : null;
            if (audienceInfo instanceof FetchAudienceInfoModels$AudienceInfoFieldsModel
                && isDue((FetchAudienceInfoModels$AudienceInfoFieldsModel) audienceInfo)) {
              show(context, AudienceEducatorManager$AudienceEducatorType.DEFAULT_TRANSITION_INTERSTITIAL);
            }
          }

          @Override
          public void onFailure(Throwable throwable) {
            errorReporter.softReport("audience_educator", "Fetching the audience info failed");
          }
        }, new Handler(Looper.getMainLooper())::post);
  }

  boolean isDue(FetchAudienceInfoModels$AudienceInfoFieldsModel audienceInfo) {
    if (audienceInfo.getDefaultPrivacyEducationInfo() != null
        && audienceInfo.getDefaultPrivacyEducationInfo().getEligibleForEducation()) {
      return true;
    }
    NewcomerAudienceSelectorQuickExperiment$Config newcomer =
        quickExperimentController.getConfig(newcomerAudienceSelectorQuickExperiment);
    return !newcomer.isControl
        && (newcomer.displayMode == NewcomerAudienceSelectorQuickExperiment$Config$DisplayMode.ALWAYS_SHOW
            || (newcomer.displayMode == NewcomerAudienceSelectorQuickExperiment$Config$DisplayMode.SHOW_IF_ELIGIBLE
                && audienceInfo.getEligibleForNewcomerAudienceSelector()));
  }

  private void show(Context context, AudienceEducatorManager$AudienceEducatorType type) {
    if (activityLauncherCallback == null) {
      return;
    }
    sharedPreferences.edit().putLong(EDUCATOR_SHOWN, clock.now()).commit();
    activityLauncherCallback.setEducatorType(type);
    activityLauncherCallback.launchActivity(new Intent(context, AudienceEducatorActivity.class)
        .putExtra("extra_audience_educator_type", type));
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
