package com.facebook.messaging.locationshare;

import com.facebook.inject.AbstractProvider;
import com.facebook.inject.InjectorLike;

import javax.inject.Provider;

/** @generated */
public final class Boolean_IsExplicitLocationSharingEnabledMethodAutoProvider extends AbstractProvider<Boolean> {
  @Override
  public Boolean get() {
    return isExplicitLocationSharingEnabled();
  }

  private static Boolean computeIsExplicitLocationSharingEnabled(InjectorLike injector) {
    return LocationShareModule.isExplicitSharingAllowed(com.facebook.config.application.ProductMethodAutoProvider.getInstance(injector), com.facebook.config.application.FbAppTypeModule$IntendedAudienceProvider.getIntendedAudience(injector), com.facebook.gk.GatekeeperUtil.getInstance(injector));
  }

  public Boolean isExplicitLocationSharingEnabled() {
    return LocationShareModule.isExplicitSharingAllowed(com.facebook.config.application.ProductMethodAutoProvider.getInstance(this), com.facebook.config.application.FbAppTypeModule$IntendedAudienceProvider.getIntendedAudience(this), com.facebook.gk.GatekeeperUtil.getInstance(this));
  }

          public static Boolean getIsExplicitLocationSharingEnabled(InjectorLike injector) {
        return computeIsExplicitLocationSharingEnabled(injector);
          }
          public static Provider<Boolean> getProvider(InjectorLike inj) {
      	return new Provider_Boolean_IsExplicitLocationSharingEnabledMethodAutoProvider__java_lang_Boolean__com_facebook_messaging_locationshare_IsExplicitLocationSharingEnabled__INJECTED_BY_TemplateInjector(inj, false);
          }
  }
