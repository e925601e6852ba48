/*
 * Supplies the Boolean for whether profile pictures use a disk cache. MessagesConfigurationModule
 * combines two flags to decide it: whether neue mode is enabled, and a gatekeeper value for the
 * disk cache. Both flags come from their own auto providers. They are resolved through this
 * provider in get(), or through the given injector in the static method.
 */
package com.facebook.orca.app;

import com.facebook.inject.AbstractProvider;
import com.facebook.inject.InjectorLike;
import com.facebook.orca.neue.Boolean_IsNeueModeEnabledMethodAutoProvider;

import javax.inject.Provider;

public final class Boolean_IsProfilePictureDiskCacheEnabledMethodAutoProvider extends AbstractProvider<Boolean> {
  @Override
  public final Boolean get() {
    return isProfilePictureDiskCacheEnabled();
  }

  private Boolean isProfilePictureDiskCacheEnabled() {
    // The neue-mode flag is the first argument and the gatekeeper flag is the second. Both are
    // read again on every call, so a change in either one shows up in the next result.
    return MessagesConfigurationModule.isProfilePictureDiskCacheEnabled(Boolean_IsNeueModeEnabledMethodAutoProvider.isNeueModeEnabled(this),
					      Boolean_IsProfilePictureDiskCacheGkEnabledGatekeeperAutoProvider.isProfilePictureDiskCacheGkEnabled(this));
  }



  /**
   * This is the static counterpart of the instance method and uses the injector passed in.
   */
  private static Boolean _UL_isProfilePictureDiskCacheEnabled(InjectorLike injector) {
    return MessagesConfigurationModule.isProfilePictureDiskCacheEnabled(Boolean_IsNeueModeEnabledMethodAutoProvider.isNeueModeEnabled(injector),
					      Boolean_IsProfilePictureDiskCacheGkEnabledGatekeeperAutoProvider.isProfilePictureDiskCacheGkEnabled(injector));
  }

  public static Boolean isProfilePictureDiskCacheEnabled(InjectorLike injector) {
          return _UL_isProfilePictureDiskCacheEnabled(injector);
  }

  /**
   * Returns a generated Provider that is bound to the given injector.
   */
  public static Provider<Boolean> getProvider(InjectorLike injector) {
    return new Provider_Boolean_IsProfilePictureDiskCacheEnabledMethodAutoProvider__java_lang_Boolean__com_facebook_widget_tiles_annotations_IsProfilePictureDiskCacheEnabled__INJECTED_BY_TemplateInjector(injector);
  }

}
