/*
 * Provides the UriIntentListener binding set, which is empty because buildListeners creates a
 * zero-capacity MultiBinderSet and adds nothing. Callers get it through lazyListeners, which uses
 * ProviderLazy to pair a provider holding the scope-unaware injector with the scope-aware
 * injector.
 */
package com.facebook.common.uri;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.inject.MultiBinderSet;
import com.facebook.inject.ProviderLazy;

import java.util.Set;

import javax.inject.Provider;

public class STATICDI_MULTIBIND_PROVIDER$UriIntentListener implements Provider<Set<UriIntentListener>> {
  private final InjectorLike injectorLike;

  @Override
  public Set<UriIntentListener> get() {
    return provideListeners();
  }

  private STATICDI_MULTIBIND_PROVIDER$UriIntentListener(InjectorLike injectorLike) {
    this.injectorLike = injectorLike;
  }

  private Set<UriIntentListener> provideListeners() {
    return buildListeners(injectorLike);
  }

  private static Provider<Set<UriIntentListener>> createProvider(InjectorLike injectorLike) {
    return new STATICDI_MULTIBIND_PROVIDER$UriIntentListener(injectorLike.getInjector().getScopeUnawareInjector());
  }

  public static Lazy<Set<UriIntentListener>> lazyListeners(InjectorLike injectorLike) {
    return ProviderLazy.create(createProvider(injectorLike), injectorLike.getInjector().getScopeAwareInjector());
  }

  private static Set<UriIntentListener> buildListeners(InjectorLike injectorLike) {
    // Each get() builds a new empty set; registering a listener means adding an add call here and
    // raising the capacity from 0.
    MultiBinderSet<UriIntentListener> result = new MultiBinderSet<UriIntentListener>(0);
    return result;
  }
}
