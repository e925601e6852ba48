/*
 * Supplies the IntendedAudience by fetching the FbAppType from an injector and reading its
 * audience from it. Nothing is cached, so the static helpers and the instance get each repeat the
 * lookup on every call.
 */
package com.facebook.config.application;

import com.facebook.inject.AbstractProvider;
import com.facebook.inject.InjectorLike;

import javax.inject.Provider;

public class FbAppTypeModule$IntendedAudienceProvider extends AbstractProvider<IntendedAudience> {
  private FbAppTypeModule$IntendedAudienceProvider() {
  }

  public static IntendedAudience getIntendedAudience(InjectorLike injector) {
    return resolveIntendedAudience(injector);
  }

  /**
   * Returns a provider that runs the same lookup on each get; passing false means no scope is
   * entered around it.
   */
  public static Provider<IntendedAudience> getIntendedAudienceProvider(InjectorLike injector) {
    return new Provider_FbAppTypeModule$IntendedAudienceProvider__com_facebook_config_application_IntendedAudience__INJECTED_BY_TemplateInjector(injector, false);
  }

  private static IntendedAudience resolveIntendedAudience(InjectorLike injector) {
    return injector.getInstance(FbAppType.class).getIntendedAudience();
  }

  public IntendedAudience createIntendedAudience() {
    return getInstance(FbAppType.class).getIntendedAudience();
  }

  @Override
  public IntendedAudience get() {
    return createIntendedAudience();
  }
}
