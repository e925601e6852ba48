package com.facebook.orca.threadview;

import com.facebook.common.init.INeedInit;
import com.facebook.common.init.NeedsLowPriorityInitOnBackgroundThread;
import com.facebook.inject.AbstractLibraryModule;
import com.facebook.prefs.shared.FbSharedPreferences;
import com.facebook.rtc.fbwebrtc.WebrtcPrefKeys;

import javax.inject.Provider;

/**
 * The thread view: its initializer follows the send-states gatekeeper from the start.
 */
public class ThreadViewModule extends AbstractLibraryModule {
  @Override
  protected void configure() {
    bindMultiWithAnnotation(INeedInit.class, NeedsLowPriorityInitOnBackgroundThread.class)
        .add(SendStatesExperienceInitializer.class);
  }

  /**
   * The thread view's settings menu is the Orca one.
   */
  static ThreadSettingsHandler provideThreadSettingsHandler(OrcaThreadSettingsHandler handler) {
    return handler;
  }

  /**
   * The new thread settings are a neue mode feature behind their gatekeeper.
   */
  static Boolean provideIsNewThreadSettingsEnabled(
      Boolean isNeueModeEnabled, Boolean isNewThreadSettingsGkEnabled) {
    return isNeueModeEnabled.booleanValue() && isNewThreadSettingsGkEnabled.booleanValue();
  }

  /**
   * The VoIP NUX banner shows in neue mode until the user has opened the NUX from it; neue mode
   * is read only while the NUX is still unseen.
   */
  static Boolean provideIsVoipNuxBannerEnabled(
      FbSharedPreferences prefs, Provider<Boolean> isNeueModeEnabled) {
    return !prefs.getBoolean(WebrtcPrefKeys.VOIP_NUX_SHOWN, false)
        && isNeueModeEnabled.get().booleanValue();
  }
}
