package com.facebook.privacy;

import com.facebook.common.util.TriState;
import com.facebook.fbservice.service.BlueServiceHandler;
import com.facebook.fbservice.service.BlueServiceRegistry;
import com.facebook.inject.AbstractLibraryModule;
import com.facebook.inject.FbInjector;
import com.facebook.prefs.shared.FbSharedPreferences;
import com.facebook.privacy.gating.IsDefaultPostPrivacyEnabled;
import com.facebook.privacy.service.PrivacyDataQueue;
import com.facebook.privacy.service.PrivacyServiceHandler;
import com.facebook.abtest.qe.bootstrap.registry.QuickExperimentSpecificationHolder;
import com.facebook.privacy.abtest.PrivacyQuickExperimentSpecificationHolder;

/**
 * The module that the app's module list names for com.facebook.privacy: the privacy data queue's
 * server operations (reporting a sticky guardrail action, setting the composer's sticky audience)
 * run on PrivacyServiceHandler.
 */
public class PrivacyModule extends AbstractLibraryModule {
  @Override
  protected void configure() {
    bindMulti(QuickExperimentSpecificationHolder.class).add(PrivacyQuickExperimentSpecificationHolder.class);
    bind(BlueServiceHandler.class).annotatedWith(PrivacyDataQueue.class)
        .to(PrivacyServiceHandler.class);
  }

  @Override
  public void onInjectorReady(FbInjector injector) {
    super.onInjectorReady(injector);
    BlueServiceRegistry registry = injector.getInstance(BlueServiceRegistry.class);
    registry.register(PrivacyServiceHandler.REPORT_STICKY_GUARDRAIL_ACTION, PrivacyDataQueue.class);
    registry.register(PrivacyServiceHandler.SET_COMPOSER_STICKY_PRIVACY, PrivacyDataQueue.class);
  }

  /**
   * Default post privacy follows the user-in-default-privacy gatekeeper. The gatekeeper's value
   * is read from the shared preferences, so before they are initialized the answer is UNSET.
   */
  @IsDefaultPostPrivacyEnabled
  static TriState provideIsDefaultPostPrivacyEnabled(
      TriState userInDefaultPrivacy,
      FbSharedPreferences fbSharedPreferences) {
    if (!fbSharedPreferences.isInitialized()) {
      return TriState.UNSET;
    }
    return userInDefaultPrivacy;
  }
}
