package com.facebook.privacy;

import com.facebook.common.util.TriState;
import com.facebook.fbservice.service.BlueServiceHandler;
import com.facebook.fbservice.service.BlueServiceRegistry;
import com.facebook.fbservice.service.FilterChainLink;
import com.facebook.inject.AbstractLibraryModule;
import com.facebook.inject.AbstractProvider;
import com.facebook.inject.FbInjector;
import com.facebook.prefs.shared.FbSharedPreferences;
import com.facebook.privacy.gating.IsDefaultPostPrivacyEnabled;
import com.facebook.privacy.service.PrivacyCacheServiceHandler;
import com.facebook.privacy.service.PrivacyDataQueue;
import com.facebook.privacy.service.PrivacyServiceHandler;
import com.facebook.abtest.qe.bootstrap.registry.QuickExperimentSpecificationHolder;
import com.facebook.privacy.abtest.PrivacyQuickExperimentSpecificationHolder;

/**
 * The module that the app's module list names for com.facebook.privacy: the privacy data queue's
 * server operations (reporting a sticky guardrail action, setting the composer's sticky audience,
 * fetching the audiences the viewer can post to and the viewer's audience info) run on PrivacyServiceHandler, behind the privacy
 * options cache.
 */
public class PrivacyModule extends AbstractLibraryModule {
  @Override
  protected void configure() {
    bindMulti(QuickExperimentSpecificationHolder.class).add(PrivacyQuickExperimentSpecificationHolder.class);
    bind(BlueServiceHandler.class).annotatedWith(PrivacyDataQueue.class)
        .toProvider(new AbstractProvider<BlueServiceHandler>() {
          @Override
          public BlueServiceHandler get() {
            return new FilterChainLink(PrivacyCacheServiceHandler.getInstance(this),
                PrivacyServiceHandler.getInstance(this));
          }
        });
  }

  @Override
  public void onInjectorReady(FbInjector injector) {
    super.onInjectorReady(injector);
    BlueServiceRegistry registry = injector.getInstance(BlueServiceRegistry.class);
    registry.register(PrivacyServiceHandler.REPORT_STICKY_GUARDRAIL_ACTION, PrivacyDataQueue.class);
    registry.register(PrivacyServiceHandler.SET_COMPOSER_STICKY_PRIVACY, PrivacyDataQueue.class);
    registry.register(PrivacyServiceHandler.FETCH_PRIVACY_OPTIONS, PrivacyDataQueue.class);
    registry.register(PrivacyServiceHandler.FETCH_AUDIENCE_INFO, PrivacyDataQueue.class);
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
