/*
 * Builds a TipManager for the composer by combining the per-screen values the caller passes in
 * with shared services looked up from the injector. The caller supplies the container view that
 * hosts interstitials, the composer data providers, the listener and callback for the two tip
 * controllers, and the submit-enabled controller. This provider adds the interstitial manager, the
 * error reporter and the tip session control provider.
 */
package com.facebook.composer.ui.dialog;

import android.view.ViewGroup;

import com.facebook.common.errorreporting.FbErrorReporter;
import com.facebook.composer.ComposerDataProviders$AudienceEducatorDataProvider;
import com.facebook.composer.ComposerDataProviders$CompositionProvider;
import com.facebook.composer.ComposerDataProviders$ConfigurationProvider;
import com.facebook.composer.ComposerDataProviders$PageDataProvider;
import com.facebook.composer.ComposerDataProviders$PrivacyDataProvider;
import com.facebook.composer.ComposerDataProviders$TargetDataProvider;
import com.facebook.composer.ComposerSubmitEnabledController;
import com.facebook.composer.tip.MinutiaeNuxBubbleInterstitialController;
import com.facebook.composer.tip.StickyGuardrailInterstitialController;
import com.facebook.inject.AbstractAssistedProvider;
import com.facebook.interstitial.manager.InterstitialManager;

public class TipManagerProvider extends AbstractAssistedProvider<TipManager> {
  public TipManager createTipManager(ViewGroup interstitialContainer, ComposerDataProviders$AudienceEducatorDataProvider audienceEducatorDataProvider, ComposerDataProviders$ConfigurationProvider configurationDataProvider, ComposerDataProviders$CompositionProvider compositionDataProvider, ComposerDataProviders$PrivacyDataProvider privacyDataProvider, ComposerDataProviders$TargetDataProvider targetDataProvider, ComposerDataProviders$PageDataProvider pageDataProvider, MinutiaeNuxBubbleInterstitialController.Listener minutiaeNuxListener, StickyGuardrailInterstitialController.StickyGuardrailCallback stickyGuardrailCallback, ComposerSubmitEnabledController submitEnabledController) {
    // The three injected services come first and the caller's ten arguments follow in the order
    // they were received. A new TipManager is built on every call, so separate calls share nothing
    // except what the injector returns.
    return new TipManager(
      InterstitialManager.getInstance(this),
      (FbErrorReporter) getInstance(FbErrorReporter.class),
      (ComposerTipSessionControlProvider) getInstance(ComposerTipSessionControlProvider.class),
      interstitialContainer,
      audienceEducatorDataProvider,
      configurationDataProvider,
      compositionDataProvider,
      privacyDataProvider,
      targetDataProvider,
      pageDataProvider,
      minutiaeNuxListener,
      stickyGuardrailCallback,
      submitEnabledController);
  }
}
