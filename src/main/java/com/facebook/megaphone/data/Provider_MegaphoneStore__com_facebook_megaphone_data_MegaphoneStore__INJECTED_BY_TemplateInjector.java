/*
 * Hands out MegaphoneStore instances through MegaphoneStore.getInstance on the scope-unaware
 * injector. When built lazy-scoped, it wraps each get in entering and exiting the scope-aware
 * injector it saved at construction. Otherwise it calls straight through.
 */
package com.facebook.megaphone.data;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;
import javax.inject.Provider;

/**
 * Gets the shared MegaphoneStore when asked, inside the scope captured when lazy-scoped.
 */
public class Provider_MegaphoneStore__com_facebook_megaphone_data_MegaphoneStore__INJECTED_BY_TemplateInjector implements Lazy<MegaphoneStore>, Provider<MegaphoneStore> {
  private final InjectorLike injector;
  @Nullable private final ScopeAwareInjector scopeAwareInjector;

  Provider_MegaphoneStore__com_facebook_megaphone_data_MegaphoneStore__INJECTED_BY_TemplateInjector(InjectorLike injector, boolean isLazyScoped) {
    this.injector = injector;
    // Saved now, so every later get uses the scope-aware injector from construction time, not the
    // one current at call time.
    this.scopeAwareInjector = isLazyScoped ? injector.getInjector().getScopeAwareInjector() : null;
  }

  @Override
  public MegaphoneStore get() {
    ScopeUnawareInjector unawareInjector = injector.getInjector().getScopeUnawareInjector();
    if (scopeAwareInjector == null) {
      return MegaphoneStore.getInstance(unawareInjector);
    }
    Object token = scopeAwareInjector.enterScope();
    try {
      return MegaphoneStore.getInstance(unawareInjector);
    } finally {
      scopeAwareInjector.exitScope(token);
    }
  }
}
