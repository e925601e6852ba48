/*
 * Supplies the Boolean for whether the divebar is supported. MessagesConfigurationModule derives
 * it from the current Product alone. get() resolves the product through this provider, and the
 * static method resolves it through the injector it is given. getProvider returns a generated
 * Provider for that injector.
 */
package com.facebook.orca.app;

import com.facebook.config.application.Product;
import com.facebook.config.application.ProductMethodAutoProvider;
import com.facebook.inject.AbstractProvider;
import com.facebook.inject.InjectorLike;

import javax.inject.Provider;

public final class Boolean_IsDivebarSupportedMethodAutoProvider extends AbstractProvider<Boolean> {
  @Override
  public final Boolean get() {
    return isDivebarSupported();
  }

  private Boolean isDivebarSupported() {
    // The product is looked up again on each call and is not cached.
    return MessagesConfigurationModule.isDivebarSupported((Product) ProductMethodAutoProvider.getProduct(this));
  }

  private static Boolean _UL_isDivebarSupported(InjectorLike injector) {
    return MessagesConfigurationModule.isDivebarSupported((Product) ProductMethodAutoProvider.getProduct(injector));
  }

  /**
   * Public entry point for code that has an injector but no provider instance.
   */
  public static Boolean isDivebarSupported(InjectorLike injector) {
          return _UL_isDivebarSupported(injector);
  }

  public static Provider<Boolean> getProvider(InjectorLike injector) {
    return new Provider_Boolean_IsDivebarSupportedMethodAutoProvider__java_lang_Boolean__com_facebook_orca_contacts_annotations_IsDivebarSupported__INJECTED_BY_TemplateInjector(injector);
  }

}
