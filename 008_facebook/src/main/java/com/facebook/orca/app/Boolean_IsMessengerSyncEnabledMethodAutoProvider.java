/*
 * Supplies the Boolean that decides whether Messenger sync is enabled. MessagesConfigurationModule
 * computes it from two inputs: the current Product and whether this is a work build. The instance
 * get() resolves both inputs through this provider. The static isMessengerSyncEnabled resolves
 * them through the injector it is given. getProvider wraps an injector in a generated Provider for
 * callers that need one.
 */
package com.facebook.orca.app;

import com.facebook.config.application.Boolean_IsWorkBuildMethodAutoProvider;
import com.facebook.config.application.Product;
import com.facebook.config.application.ProductMethodAutoProvider;
import com.facebook.inject.AbstractProvider;
import com.facebook.inject.InjectorLike;

import javax.inject.Provider;

public final class Boolean_IsMessengerSyncEnabledMethodAutoProvider extends AbstractProvider<Boolean> {
  @Override
  public final Boolean get() {
    return isMessengerSyncEnabled();
  }

  /**
   * Here the provider itself acts as the injector for both lookups. The value is recomputed on
   * every call.
   */
  private Boolean isMessengerSyncEnabled() {
    return MessagesConfigurationModule.isMessengerSyncEnabled(ProductMethodAutoProvider.getProduct(this), Boolean_IsWorkBuildMethodAutoProvider.isWorkBuild(this));
  }



  /**
   * Does the same work as the instance path, but against an injector passed in by the caller.
   */
  private static Boolean _UL_isMessengerSyncEnabled(InjectorLike injector) {
    return MessagesConfigurationModule.isMessengerSyncEnabled(ProductMethodAutoProvider.getProduct(injector), Boolean_IsWorkBuildMethodAutoProvider.isWorkBuild(injector));
  }

  public static Boolean isMessengerSyncEnabled(InjectorLike injector) {
          return _UL_isMessengerSyncEnabled(injector);
  }

  /**
   * Returns a new Provider object on each call.
   */
  public static Provider<Boolean> getProvider(InjectorLike injector) {
    return new Provider_Boolean_IsMessengerSyncEnabledMethodAutoProvider__java_lang_Boolean__com_facebook_messaging_annotations_IsMessengerSyncEnabled__INJECTED_BY_TemplateInjector(injector);
  }

}
