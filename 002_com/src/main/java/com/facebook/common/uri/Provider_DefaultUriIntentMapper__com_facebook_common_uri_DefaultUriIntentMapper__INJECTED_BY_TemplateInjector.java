/*
 * Supplies a DefaultUriIntentMapper on demand through the Provider and Lazy interfaces. get()
 * first calls DefaultUriIntentMapper.getInstance with a null injector. Only when that returns null
 * does it call getInstance again with the scope-unaware injector, and it wraps that call in
 * enterScope/exitScope when a scope-aware injector was captured at construction.
 */
package com.facebook.common.uri;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;
import javax.inject.Provider;

public class Provider_DefaultUriIntentMapper__com_facebook_common_uri_DefaultUriIntentMapper__INJECTED_BY_TemplateInjector implements Lazy<DefaultUriIntentMapper>, Provider<DefaultUriIntentMapper> {
  private final InjectorLike injectorLike;

  /**
   * Null unless the constructor flag asked for scope awareness; createMapper tests this field to
   * decide whether to enter a scope.
   */
  @Nullable
  private final ScopeAwareInjector scopeAwareInjector;

  @Override
  public DefaultUriIntentMapper get() {
    return createMapper();
  }

  Provider_DefaultUriIntentMapper__com_facebook_common_uri_DefaultUriIntentMapper__INJECTED_BY_TemplateInjector(
      InjectorLike injectorLike, boolean shouldScopeAwareInjectorBeUsed) {
    this.injectorLike = injectorLike;
    if (shouldScopeAwareInjectorBeUsed) {
      // Fetched once here, so every later get() reuses the same scope-aware injector.
      this.scopeAwareInjector = injectorLike.getInjector().getScopeAwareInjector();
    } else {
      this.scopeAwareInjector = null;
    }
  }

  private DefaultUriIntentMapper createMapper() {
    // A null injector is tried first; a non-null result skips the injector lookup and all scope
    // handling below.
    DefaultUriIntentMapper component = DefaultUriIntentMapper.getInstance(null);
    if (component == null) {
      ScopeUnawareInjector unscopedInjector = this.injectorLike.getInjector().getScopeUnawareInjector();
      if (this.scopeAwareInjector != null) {
        // enterScope hands back the previous scope, which the finally block restores even if
        // getInstance throws.
        Object scopeAwareInjectorPreviousScope = this.scopeAwareInjector.enterScope();
        try {
          component = DefaultUriIntentMapper.getInstance(unscopedInjector);
        } finally {
          this.scopeAwareInjector.exitScope(scopeAwareInjectorPreviousScope);
        }
      } else {
        component = DefaultUriIntentMapper.getInstance(unscopedInjector);
      }
    }
    return component;
  }
}
