/*
 * Supplies the timeline view type mapper as both a Lazy and a Provider. resolve first calls
 * getInstance with a null injector and returns any instance it gets. Otherwise it calls
 * getInstance again with the scope-unaware injector. Nothing is cached here, so each call repeats
 * these steps.
 */
package com.facebook.timeline.rows;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;
import javax.inject.Provider;

public class Provider_TimelineViewTypeMapper__com_facebook_timeline_rows_TimelineViewTypeMapper__INJECTED_BY_TemplateInjector implements Lazy<TimelineViewTypeMapper>, Provider<TimelineViewTypeMapper> {
  @Nullable
  private final ScopeAwareInjector scopeAwareInjector;
  private final InjectorLike injectorLike;

  Provider_TimelineViewTypeMapper__com_facebook_timeline_rows_TimelineViewTypeMapper__INJECTED_BY_TemplateInjector(
      InjectorLike injectorLike) {
    this.injectorLike = injectorLike;
    // Always null, so resolve takes the else branch and never enters a binding scope.
    scopeAwareInjector = null;
  }

  @Override
public TimelineViewTypeMapper get() {
    return resolve();
  }

  private TimelineViewTypeMapper resolve() {
    TimelineViewTypeMapper instance = TimelineViewTypeMapper.getInstance(null);
if (instance != null) {return instance;}
    // Fetched before the branch because both branches pass it to getInstance.
    ScopeUnawareInjector scopeUnawareInjector = injectorLike.getInjector().getScopeUnawareInjector();
    if (scopeAwareInjector != null) {
      ScopeAwareInjector scopeInjector = scopeAwareInjector;
      Object $previousBindingContext = scopeInjector.enterScope();
      try {
        return TimelineViewTypeMapper.getInstance(scopeUnawareInjector);
      } finally {
        scopeInjector.exitScope($previousBindingContext);
      }
    } else {
      return TimelineViewTypeMapper.getInstance(scopeUnawareInjector);
    }
  }
}
