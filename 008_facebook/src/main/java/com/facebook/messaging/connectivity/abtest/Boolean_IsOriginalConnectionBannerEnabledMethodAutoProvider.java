/*
 * Supplies a Boolean by passing the spec singleton to
 * ConnectivityAbTestModule.isOriginalConnectionBannerEnabled. Whether the call comes through get,
 * getInstance or a Provider from getProvider, the value is computed again, because nothing here
 * caches it.
 */
package com.facebook.messaging.connectivity.abtest;

import com.facebook.inject.AbstractProvider;
import com.facebook.inject.InjectorLike;

import javax.inject.Provider;

public final class Boolean_IsOriginalConnectionBannerEnabledMethodAutoProvider extends AbstractProvider<Boolean> {
  @Override
  public final Boolean get() {
    return provideValue();
  }

  private Boolean provideValue() {
    // Passes this provider as the injector when resolving the spec singleton.
    return ConnectivityAbTestModule.isOriginalConnectionBannerEnabled(AutoQESpecForConnectivityAbTestModule.getInstance((InjectorLike) this));
  }

  private static Boolean createValue(InjectorLike injector) {
    // If the injector is null, the spec lookup returns the existing singleton or null, and that
    // result goes into the Boolean computation unchanged.
    return ConnectivityAbTestModule.isOriginalConnectionBannerEnabled(AutoQESpecForConnectivityAbTestModule.getInstance(injector));
  }

  public static Boolean getInstance(InjectorLike injector) {
    return createValue(injector);
  }

  public static Provider<Boolean> getProvider(InjectorLike injector) {
    // The returned Provider waits until its get is called before computing the value.
    return new Provider_Boolean_IsOriginalConnectionBannerEnabledMethodAutoProvider__java_lang_Boolean__com_facebook_messaging_connectivity_abtest_IsOriginalConnectionBannerEnabled__INJECTED_BY_TemplateInjector(injector);
  }
}
