/*
 * get() first asks getInstance(null) for a factory already made and returns any non-null answer.
 * Only on null does it take the scope-unaware injector from injectorLike and pass it to
 * getInstance. That call is wrapped in the scope-aware injector's scope when one was kept at
 * construction.
 */
package com.facebook.imagepipeline.request;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;

/**
 * Serves the ImageRequestBuilderFactory as both a Provider and a Lazy; both give the singleton.
 */
public class ImageRequestBuilderFactoryProvider
    implements javax.inject.Provider<ImageRequestBuilderFactory>,
    com.facebook.inject.Lazy<ImageRequestBuilderFactory> {
  private final InjectorLike injectorLike;

  /** Non-null iff this provider is scope-aware. */
  private final @Nullable ScopeAwareInjector scopeAwareInjector;

  /**
   * Passing true keeps the scope-aware injector, so get() builds inside its scope; false stores
   * null and builds with no scope entered.
   */
  ImageRequestBuilderFactoryProvider(InjectorLike injectorLike, boolean isScopeUnawareIfScoped) {
    this.injectorLike = injectorLike;
    this.scopeAwareInjector =
        isScopeUnawareIfScoped ? injectorLike.getInjector().getScopeAwareInjector() : null;
  }

  @Override
  public ImageRequestBuilderFactory get() {
    // An instance already made is returned without an injector.
    ImageRequestBuilderFactory factory = ImageRequestBuilderFactory.getInstance(null);
    if (factory != null) {
      return factory;
    }
    ScopeUnawareInjector unawareInjector = injectorLike.getInjector().getScopeUnawareInjector();
    if (scopeAwareInjector == null) {
      return ImageRequestBuilderFactory.getInstance(unawareInjector);
    }
    // exitScope runs in the finally below, so the previous scope comes back even when getInstance
    // throws.
    Object previousScope = scopeAwareInjector.enterScope();
    try {
      return ImageRequestBuilderFactory.getInstance(unawareInjector);
    } finally {
      scopeAwareInjector.exitScope(previousScope);
    }
  }
}
