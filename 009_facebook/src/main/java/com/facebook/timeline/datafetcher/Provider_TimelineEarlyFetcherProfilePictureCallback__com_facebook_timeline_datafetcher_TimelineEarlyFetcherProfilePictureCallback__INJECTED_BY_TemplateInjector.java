/*
 * Supplies TimelineEarlyFetcherProfilePictureCallback only as a Provider. Each get() resolves it
 * through the scope-unaware injector, with no prior null-injector lookup and no caching here.
 */
package com.facebook.timeline.datafetcher;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;
import javax.inject.Provider;

public class Provider_TimelineEarlyFetcherProfilePictureCallback__com_facebook_timeline_datafetcher_TimelineEarlyFetcherProfilePictureCallback__INJECTED_BY_TemplateInjector implements Provider<TimelineEarlyFetcherProfilePictureCallback> {
  private final InjectorLike injector;
  /**
   * Left null by the constructor; when non-null, the lookup runs inside its scope.
   */
  @Nullable
  private final ScopeAwareInjector scopeAwareInjector;
  @Override
  public TimelineEarlyFetcherProfilePictureCallback get() {
    return createInstance();
  }
  Provider_TimelineEarlyFetcherProfilePictureCallback__com_facebook_timeline_datafetcher_TimelineEarlyFetcherProfilePictureCallback__INJECTED_BY_TemplateInjector(InjectorLike injector) {
    this.injector = injector;
    this.scopeAwareInjector = null;
  }
  private TimelineEarlyFetcherProfilePictureCallback createInstance() {
    ScopeUnawareInjector unscoped  = injector.getInjector().getScopeUnawareInjector();
    if (scopeAwareInjector != null) 
    {
      // The scoped path returns from inside try, so exitScope runs after getInstance has produced
      // its value or thrown.
      Object previousScope = scopeAwareInjector.enterScope();
      try {
        return TimelineEarlyFetcherProfilePictureCallback.getInstance(unscoped);
      } finally {
        scopeAwareInjector.exitScope(previousScope);
      }
    }
    return TimelineEarlyFetcherProfilePictureCallback.getInstance(unscoped); 
  }
}
