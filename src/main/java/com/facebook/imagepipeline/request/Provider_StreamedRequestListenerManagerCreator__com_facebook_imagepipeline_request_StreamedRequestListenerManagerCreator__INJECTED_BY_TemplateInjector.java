/*
 * Resolves the StreamedRequestListenerManagerCreator. get() returns the instance that
 * getInstance(null) already holds, and only on null builds one with the scope-unaware injector of
 * injectorLike. When a scope-aware injector was kept, that build runs between entering its scope
 * and leaving it.
 */
package com.facebook.imagepipeline.request;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;

/**
 * Serves the StreamedRequestListenerManagerCreator as both a Provider and a Lazy. Both paths
 * return the same singleton.
 */
public class Provider_StreamedRequestListenerManagerCreator__com_facebook_imagepipeline_request_StreamedRequestListenerManagerCreator__INJECTED_BY_TemplateInjector implements javax.inject.Provider<StreamedRequestListenerManagerCreator>, com.facebook.inject.Lazy<StreamedRequestListenerManagerCreator> {
  private final InjectorLike injectorLike;

  /** Non-null iff this provider is scope-aware. */
  private final @Nullable ScopeAwareInjector scopeAwareInjector;

  /**
   * Passing true makes get() build inside the scope-aware injector's scope; false stores null, so
   * get() builds without entering a scope.
   */
  Provider_StreamedRequestListenerManagerCreator__com_facebook_imagepipeline_request_StreamedRequestListenerManagerCreator__INJECTED_BY_TemplateInjector(InjectorLike injectorLike, boolean isScopeUnawareIfScoped) {
    this.injectorLike = injectorLike;
    this.scopeAwareInjector =
        isScopeUnawareIfScoped ? injectorLike.getInjector().getScopeAwareInjector() : null;
  }

  @Override
  public StreamedRequestListenerManagerCreator get() {
    StreamedRequestListenerManagerCreator creator =
        StreamedRequestListenerManagerCreator.getInstance(null);
    if (creator != null) {
      return creator;
    }
    // Looked up anew on each call that finds no instance, rather than kept in a field.
    ScopeUnawareInjector unawareInjector = injectorLike.getInjector().getScopeUnawareInjector();
    if (scopeAwareInjector == null) {
      return StreamedRequestListenerManagerCreator.getInstance(unawareInjector);
    }
    // The value enterScope returns is handed to exitScope in the finally, so the earlier scope is
    // restored even when getInstance throws.
    Object previousScope = scopeAwareInjector.enterScope();
    try {
      return StreamedRequestListenerManagerCreator.getInstance(unawareInjector);
    } finally {
      scopeAwareInjector.exitScope(previousScope);
    }
  }
}
