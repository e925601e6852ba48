/*
 * Defers creating a FetchPageActivityMethod until the first get(), and restores the injection
 * scope that was current when the wrapper was made. The constructor records the scope id and the
 * scope-aware injector. loadInstance re-enters both, builds the method, and clears the injector
 * reference. A cleared reference marks the work as done, so later calls just return the stored
 * instance.
 */
package com.facebook.pages.common.protocol.methods;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.inject.ScopeAwareInjector;

import javax.annotation.Nullable;

public class Lazy_FetchPageActivityMethod__com_facebook_pages_common_protocol_methods_FetchPageActivityMethod__INJECTED_BY_TemplateInjector implements Lazy<FetchPageActivityMethod> {
  private FetchPageActivityMethod instance;

  private final InjectorLike injector;
  @Nullable
  private volatile ScopeAwareInjector scopeAwareInjector;
  private final byte scopeId;

  @Override
  public final FetchPageActivityMethod get() {
    return loadInstance();
  }

  public Lazy_FetchPageActivityMethod__com_facebook_pages_common_protocol_methods_FetchPageActivityMethod__INJECTED_BY_TemplateInjector(InjectorLike injector) {
    this.injector = injector;
    this.scopeAwareInjector = injector.getInjector().getScopeAwareInjector();
    this.scopeId = com.facebook.inject.ScopeSet.get().getScope();
  }

  /**
   * The reference is checked again inside the lock so two threads racing on the first get() create
   * only one instance. If getInstance throws, scopeAwareInjector stays set and the next get()
   * tries again. The finally blocks exit the scopes in reverse order of entry.
   */
  private FetchPageActivityMethod loadInstance() {
    if (scopeAwareInjector != null) {
      synchronized (this) {
        if (scopeAwareInjector != null) {
          com.facebook.inject.ScopeUnawareInjector unscoped = injector.getInjector().getScopeUnawareInjector();
          ScopeAwareInjector scopeAware = scopeAwareInjector;
          com.facebook.inject.ScopeSet previousScopes = com.facebook.inject.ScopeSet.get();
          byte previousScope = previousScopes.enterScope(scopeId);
          java.lang.Object scope = scopeAware.enterScope();
          try {
            instance =         com.facebook.pages.common.protocol.methods.FetchPageActivityMethod.getInstance(unscoped);
            scopeAwareInjector = null;
          } finally {
            scopeAware.exitScope(scope);
            previousScopes.exitScope(previousScope);
          }
        }
      }
    }
    return instance;
  }
}
