/*
 * Injection provider that assembles a new RidgeComposerController on every get(), taking its six
 * collaborators from the injector in constructor order.
 */
package com.facebook.composer;

import com.facebook.audiofingerprinting.AudioFingerprintingSession;
import com.facebook.audiofingerprinting.AudioFingerprintingSuggestionsCache;
import com.facebook.audiofingerprinting.gating.IsRidgeEnabled;
import com.facebook.common.util.TriState;
import com.facebook.composer.minutiae.analytics.RidgeAnalyticsLogger;
import com.facebook.composer.minutiae.music.MusicMetadataHelper;
import com.facebook.composer.minutiae.util.RidgeOptInController;
import com.facebook.inject.AbstractProvider;

public final class RidgeComposerControllerAutoProvider extends AbstractProvider<RidgeComposerController> {
  @Override
  public RidgeComposerController get() {
    return createRidgeComposerController();
  }

  public RidgeComposerController createRidgeComposerController() {
    // The gate is passed as a Provider fetched with the IsRidgeEnabled annotation rather than as a
    // resolved TriState, which lets the controller read it again on each check instead of fixing
    // it at construction.
    return new RidgeComposerController(
      getProviderWithAnnotation(TriState.class, IsRidgeEnabled.class),
      getInstance(RidgeOptInController.class),
      getInstance(AudioFingerprintingSession.class),
      getInstance(AudioFingerprintingSuggestionsCache.class),
      getInstance(RidgeAnalyticsLogger.class),
      getInstance(MusicMetadataHelper.class)
    );
  }
}
