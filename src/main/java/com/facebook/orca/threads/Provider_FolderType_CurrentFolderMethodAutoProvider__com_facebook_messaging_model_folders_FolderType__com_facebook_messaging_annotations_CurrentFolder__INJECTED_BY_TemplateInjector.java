/*
 * Provides the current folder type through the method auto provider, looked up with the
 * scope-unaware injector. When built with shouldUseScopeAwareInjector, it takes the scope-aware
 * injector once at construction. Every lookup is then wrapped in enterScope and exitScope.
 */
package com.facebook.orca.threads;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeUnawareInjector;
import com.facebook.messaging.model.folders.FolderType;

import javax.annotation.Nullable;
import javax.inject.Provider;

/**
 * Provider that recomputes the current folder on every get() and never caches it.
 */
public class Provider_FolderType_CurrentFolderMethodAutoProvider__com_facebook_messaging_model_folders_FolderType__com_facebook_messaging_annotations_CurrentFolder__INJECTED_BY_TemplateInjector implements Provider<FolderType> {

  private final InjectorLike injectorLike;
  @Nullable
  private final ScopeAwareInjector scopeAwareInjector;

  Provider_FolderType_CurrentFolderMethodAutoProvider__com_facebook_messaging_model_folders_FolderType__com_facebook_messaging_annotations_CurrentFolder__INJECTED_BY_TemplateInjector(InjectorLike injectorLike, boolean shouldUseScopeAwareInjector) {
    this.injectorLike = injectorLike;
    if (shouldUseScopeAwareInjector) {
      scopeAwareInjector = injectorLike.getInjector().getScopeAwareInjector();
    } else {
      scopeAwareInjector = null;
    }
  }

  @Override
  public FolderType get() {
    ScopeUnawareInjector unscopedInjector = injectorLike.getInjector().getScopeUnawareInjector();
    // Without a captured scope-aware injector, the lookup runs directly with no scope entered.
    if (scopeAwareInjector == null) {
      return FolderType_CurrentFolderMethodAutoProvider.getInstance(unscopedInjector);
    }
    // The object from enterScope goes back to exitScope in finally, so the scope is left even when
    // the lookup throws.
    Object scope = scopeAwareInjector.enterScope();
    try {
      return FolderType_CurrentFolderMethodAutoProvider.getInstance(unscopedInjector);
    } finally {
      scopeAwareInjector.exitScope(scope);
    }
  }
}
