/*
 * Builds the NativeUriInlineHandler binding set, which holds one entry: the
 * DirectInstallNativeUriInlineHandler instance. lazyHandlers is the public entry point. It makes a
 * provider bound to the scope-unaware injector and wraps it with ProviderLazy together with the
 * scope-aware injector. Each provider get() runs buildHandlers, which makes a new set.
 */
package com.facebook.common.uri;

import com.facebook.directinstall.feed.DirectInstallNativeUriInlineHandler;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.inject.MultiBinderSet;
import com.facebook.inject.ProviderLazy;

import java.util.Set;

import javax.inject.Provider;

public class STATICDI_MULTIBIND_PROVIDER$NativeUriInlineHandler implements Provider<Set<NativeUriInlineHandler>> {
  private final InjectorLike injectorLike;

  @Override
  public Set<NativeUriInlineHandler> get() {
    return provideHandlers();
  }

  private STATICDI_MULTIBIND_PROVIDER$NativeUriInlineHandler(InjectorLike injectorLike) {
    this.injectorLike = injectorLike;
  }

  private Set<NativeUriInlineHandler> provideHandlers() {
    return buildHandlers(injectorLike);
  }

  private static Provider<Set<NativeUriInlineHandler>> createProvider(InjectorLike injectorLike) {
    // The caller's InjectorLike is not stored; only its scope-unaware injector is, and
    // buildHandlers resolves through that.
    return new STATICDI_MULTIBIND_PROVIDER$NativeUriInlineHandler(injectorLike.getInjector().getScopeUnawareInjector());
  }

  public static Lazy<Set<NativeUriInlineHandler>> lazyHandlers(InjectorLike injectorLike) {
    return ProviderLazy.create(createProvider(injectorLike), injectorLike.getInjector().getScopeAwareInjector());
  }

  private static Set<NativeUriInlineHandler> buildHandlers(InjectorLike injectorLike) {
    // The capacity hint of 1 matches the single add below, so adding a handler means adding
    // another add call and raising this number.
    MultiBinderSet<NativeUriInlineHandler> result = new MultiBinderSet<NativeUriInlineHandler>(1);
    result.add(DirectInstallNativeUriInlineHandler.getInstance(injectorLike));
    return result;
  }
}
