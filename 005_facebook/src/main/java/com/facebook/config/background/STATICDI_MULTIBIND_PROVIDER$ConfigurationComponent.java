/*
 * Builds the set of configuration components for the multibinding, with one entry per listed
 * component type. Each entry comes from that type's static getInstance called with the given
 * injector. The instance form uses the injector captured at construction, and each get builds a
 * fresh set because none is cached.
 */
package com.facebook.config.background;

import com.facebook.appirater.api.InternalStarRatingConfigComponent;
import com.facebook.auth.login.FacebookEmployeeStatusFetchComponent;
import com.facebook.contacts.upload.config.ContactsUploadUserSettingsConfigComponent;
import com.facebook.gk.GkConfigurationComponent;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.MultiBinderSet;
import com.facebook.interstitial.configuration.InterstitialConfigurationComponent;
import com.facebook.maps.config.MapConfigConfigurationComponent;
import com.facebook.pages.data.service.FetchAllPagesAndExtrasConfigurationComponent;
import com.facebook.privacy.audience.AudienceInfoFetchComponent;
import com.facebook.privacy.audience.ComposerPrivacyGuardrailFetchComponent;
import com.facebook.push.mqtt.config.MqttConfigurationComponent;
import com.facebook.xconfig.sync.XSyncComponent;

import java.util.Set;

import javax.inject.Provider;

/**
 * Provides the set of all configuration components.
 */
public class STATICDI_MULTIBIND_PROVIDER$ConfigurationComponent implements Provider<Set<ConfigurationComponent>>  {
  /**
   * Used on every get; no component is created until then.
   */
  private final InjectorLike injector;

  public STATICDI_MULTIBIND_PROVIDER$ConfigurationComponent(InjectorLike injector) {
    this.injector = injector;
  }

  @Override
  public Set<ConfigurationComponent> get() {
    return getConfigurationComponents();
  }

  /**
   * Delegates to the static builder with the stored injector.
   */
  public Set<ConfigurationComponent> getConfigurationComponents() {
    return getConfigurationComponents(injector);
  }

  public static Set<ConfigurationComponent> getConfigurationComponents(
      InjectorLike addingToInjector) {
    // The initial size of 11 equals the number of add calls that follow.
    MultiBinderSet<ConfigurationComponent> set = new MultiBinderSet<>(11);
    // Every getInstance receives the same injector, so each component resolves its dependencies
    // from the caller's injector.
    set.add(GkConfigurationComponent.getInstance(addingToInjector));
    set.add(FacebookEmployeeStatusFetchComponent.getInstance(addingToInjector));
    set.add(MqttConfigurationComponent.getInstance(addingToInjector));
    set.add(ContactsUploadUserSettingsConfigComponent.getInstance(addingToInjector));
    set.add(InterstitialConfigurationComponent.getInstance(addingToInjector));
    set.add(AudienceInfoFetchComponent.getInstance(addingToInjector));
    set.add(ComposerPrivacyGuardrailFetchComponent.getInstance(addingToInjector));
    set.add(MapConfigConfigurationComponent.getInstance(addingToInjector));
    set.add(InternalStarRatingConfigComponent.getInstance(addingToInjector));
    set.add(FetchAllPagesAndExtrasConfigurationComponent.getInstance(addingToInjector));
    set.add(XSyncComponent.getInstance(addingToInjector));
    return set;
  }
}
