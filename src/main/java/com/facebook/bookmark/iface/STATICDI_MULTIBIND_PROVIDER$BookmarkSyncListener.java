/*
 * Supplies the set of bookmark sync listeners, either directly through getSet or deferred through
 * a lazy wrapper; get() delegates to getSet with the injector it was built with.
 */
package com.facebook.bookmark.iface;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.inject.MultiBinderSet;
import com.facebook.inject.ProviderLazy;

import java.util.Set;

import javax.inject.Provider;

/**
 * Provider for the set of bookmark sync listeners. No listener is registered, so every set it
 * hands out is empty.
 */
public class STATICDI_MULTIBIND_PROVIDER$BookmarkSyncListener
    implements Provider<Set<BookmarkSyncListener>> {

  private final InjectorLike injector;

  public STATICDI_MULTIBIND_PROVIDER$BookmarkSyncListener(InjectorLike injector) {
    this.injector = injector;
  }

  @Override
  public Set<BookmarkSyncListener> get() {
    return getSet(injector);
  }

  public static Lazy<Set<BookmarkSyncListener>> getLazySet(InjectorLike injector) {
    // The deferred provider is built on the application injector rather than the caller's, and the
    // lazy is handed the injector's thread stack.
    return ProviderLazy.create(
        new STATICDI_MULTIBIND_PROVIDER$BookmarkSyncListener(
            injector.getInjector().getApplicationInjector()),
        injector.getInjector().getInjectorThreadStack());
  }

  public static Set<BookmarkSyncListener> getSet(InjectorLike injector) {
    return new MultiBinderSet<BookmarkSyncListener>(0);
  }
}
