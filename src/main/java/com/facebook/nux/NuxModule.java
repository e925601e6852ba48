package com.facebook.nux;

import com.facebook.abtest.qe.bootstrap.registry.QuickExperimentSpecificationHolder;
import com.facebook.feedcuration.nux.FeedSettingsInterstitialController;
import com.facebook.inject.AbstractLibraryModule;
import com.facebook.interstitial.manager.InterstitialController;
import com.facebook.nux.interstitial.MusicPreviewNuxBubbleInterstitialController;
import com.facebook.nux.interstitial.PageStoryAdminAtrributionNuxInterstitialController;
import com.facebook.nux.qe.NuxQuickExperimentSpecificationHolder;

/**
 * The module that the app's module list names for com.facebook.nux: the feed NUX bubbles and the
 * feed settings interstitial join the interstitial controllers, and the NUX experiments the set
 * of experiments the client knows.
 */
public class NuxModule extends AbstractLibraryModule {
  @Override
  protected void configure() {
    bindMulti(InterstitialController.class)
        .add(MusicPreviewNuxBubbleInterstitialController.class)
        .add(PageStoryAdminAtrributionNuxInterstitialController.class)
        .add(FeedSettingsInterstitialController.class);
    bindMulti(QuickExperimentSpecificationHolder.class)
        .add(NuxQuickExperimentSpecificationHolder.class);
  }
}
