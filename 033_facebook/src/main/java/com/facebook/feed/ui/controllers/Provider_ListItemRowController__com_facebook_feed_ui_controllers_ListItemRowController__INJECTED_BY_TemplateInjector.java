/*
 * Lazily yields a ListItemRowController for injection. get first asks
 * ListItemRowController.getInstance with a null injector. Only when that returns null does it
 * resolve through the scope-unaware injector. If the provider was built with optional set, it
 * wraps that call in the scope-aware injector's scope and restores the old scope in finally.
 */
package com.facebook.feed.ui.controllers;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;
import javax.inject.Provider;

public class Provider_ListItemRowController__com_facebook_feed_ui_controllers_ListItemRowController__INJECTED_BY_TemplateInjector implements Lazy<ListItemRowController>, Provider<ListItemRowController> {

  private final InjectorLike injector;
  @Nullable private final ScopeAwareInjector scopeAwareInjector;

  Provider_ListItemRowController__com_facebook_feed_ui_controllers_ListItemRowController__INJECTED_BY_TemplateInjector(InjectorLike injector, boolean optional) {
    this.injector = injector;
    // Only the optional case keeps a scope-aware injector; a null field later makes get skip
    // entering a scope.
    if (optional) {
      scopeAwareInjector = injector.getInjector().getScopeAwareInjector();
    } else {
      scopeAwareInjector = null;
    }
  }
  @Override
  public ListItemRowController get() {
    ListItemRowController instance = ListItemRowController.getInstance(null);
    if (instance == null) {
      ScopeUnawareInjector unawareInjector = injector.getInjector().getScopeUnawareInjector();
      if (scopeAwareInjector != null) {
        Object oldScope = scopeAwareInjector.enterScope();
        try {
          return ListItemRowController.getInstance(unawareInjector);
        } finally {
          scopeAwareInjector.exitScope(oldScope);
        }
      }
      return ListItemRowController.getInstance(unawareInjector);
    }
    return instance;
  }
}
