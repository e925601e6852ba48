package com.facebook.saved.common;

import com.facebook.inject.AbstractLibraryModule;
import com.facebook.interstitial.manager.InterstitialController;
import com.facebook.saved.common.nux.SavedBookmarksNuxInterstitialController;
import com.facebook.saved.gating.SavedGatingModule;

/**
 * The module that the app's module list names for com.facebook.saved.common: it brings in the
 * saved items' gating (their gatekeepers and experiments), which saving reads, and registers the
 * saved bookmarks NUX with the interstitial manager.
 */
public class SavedCommonModule extends AbstractLibraryModule {
  @Override
  protected void configure() {
    installModule(SavedGatingModule.class);
    bindMulti(InterstitialController.class).add(SavedBookmarksNuxInterstitialController.class);
  }
}
