/*
 * Supplies AudienceEducatorController instances to the injector; each call to get() looks up the
 * eleven collaborators and constructs a new controller from them.
 */
package com.facebook.composer.audienceeducator;

import android.content.res.Resources;

import com.facebook.abtest.qe.bootstrap.framework.QuickExperimentController;
import com.facebook.common.errorreporting.FbErrorReporter;
import com.facebook.common.hardware.FbNetworkManager;
import com.facebook.common.time.Clock;
import com.facebook.composer.abtest.AAATuxQuickExperiment;
import com.facebook.composer.abtest.NewcomerAudienceSelectorQuickExperiment;
import com.facebook.inject.AbstractProvider;
import com.facebook.offlinemode.qe.OfflineModeQuickExperiment;
import com.facebook.prefs.shared.FbSharedPreferences;
import com.facebook.privacy.PrivacyOptionsClient;
import com.facebook.tablet.IsTablet;

public final class AudienceEducatorControllerAutoProvider extends AbstractProvider<AudienceEducatorController> {
  @Override
  public AudienceEducatorController get() {
    // Arguments are positional and must follow the controller constructor's order; the tablet flag
    // is the Boolean bound under the IsTablet annotation rather than any plain Boolean binding.
    return new AudienceEducatorController(getInstance(FbSharedPreferences.class), getInstance(QuickExperimentController.class), getInstance(AAATuxQuickExperiment.class), getInstance(NewcomerAudienceSelectorQuickExperiment.class), getInstance(FbNetworkManager.class), getInstance(FbErrorReporter.class), getInstance(Resources.class), getInstance(PrivacyOptionsClient.class), getInstance(Clock.class), getInstanceWithAnnotation(Boolean.class, IsTablet.class), getInstance(OfflineModeQuickExperiment.class));
  }
}
