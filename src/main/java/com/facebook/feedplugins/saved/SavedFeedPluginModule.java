package com.facebook.feedplugins.saved;

import com.facebook.feedplugins.saved.nux.SavedCaretNuxInterstitialController;
import com.facebook.inject.AbstractLibraryModule;
import com.facebook.interstitial.manager.InterstitialController;

/**
 * The module that the app's module list names for com.facebook.feedplugins.saved: registers the
 * saved caret NUX with the interstitial manager, which the saved NUX tooltips ask for it.
 */
public class SavedFeedPluginModule extends AbstractLibraryModule {
  @Override
  protected void configure() {
    bindMulti(InterstitialController.class).add(SavedCaretNuxInterstitialController.class);
  }
}
