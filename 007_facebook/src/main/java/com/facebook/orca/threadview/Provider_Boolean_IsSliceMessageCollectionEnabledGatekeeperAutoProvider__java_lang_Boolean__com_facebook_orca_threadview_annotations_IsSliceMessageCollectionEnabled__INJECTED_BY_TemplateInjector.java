/*
 * Boolean provider that computes the slice-message-collection flag on each get(). It hands the
 * wrapped injector's scope-unaware injector to
 * Boolean_IsSliceMessageCollectionEnabledGatekeeperAutoProvider.isSliceMessageCollectionEnabled
 * and keeps no cached value.
 */
package com.facebook.orca.threadview;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;
import javax.inject.Provider;

public class Provider_Boolean_IsSliceMessageCollectionEnabledGatekeeperAutoProvider__java_lang_Boolean__com_facebook_orca_threadview_annotations_IsSliceMessageCollectionEnabled__INJECTED_BY_TemplateInjector
implements Provider<Boolean> {
@Override
public final Boolean get() {
 return createValue();
}
  @Nullable
  private final ScopeAwareInjector scopeAwareInjector;

  Provider_Boolean_IsSliceMessageCollectionEnabledGatekeeperAutoProvider__java_lang_Boolean__com_facebook_orca_threadview_annotations_IsSliceMessageCollectionEnabled__INJECTED_BY_TemplateInjector(
      InjectorLike injector) {
    this.injector = injector;
    // The field is set to null by the only constructor, so every createValue call uses the
    // unscoped branch.
    this.scopeAwareInjector = null;
  }

  private final InjectorLike injector;

  private Boolean createValue() {
    ScopeUnawareInjector unawareInjector = injector.getInjector().getScopeUnawareInjector();
    // When a scope-aware injector is present, the lookup runs inside its scope, and the finally
    // block restores the earlier scope whether the lookup returns or throws.
    if (scopeAwareInjector != null) {
      Object previousScope = scopeAwareInjector.enterScope();
      try {
        return Boolean_IsSliceMessageCollectionEnabledGatekeeperAutoProvider.isSliceMessageCollectionEnabled(unawareInjector);
      } finally {
        scopeAwareInjector.exitScope(previousScope);
      }
    } else {
      return Boolean_IsSliceMessageCollectionEnabledGatekeeperAutoProvider.isSliceMessageCollectionEnabled(unawareInjector);
    }
  }
}
