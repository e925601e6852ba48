/*
 * Supplies TimelineEarlyFetcherCoverPhotoCallback through Provider and Lazy, with no caching in
 * this class, so each get() runs createInstance again. A getInstance call with a null injector
 * comes first. Only a null result leads to resolving through the scope-unaware injector.
 */
package com.facebook.timeline.datafetcher;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;
import javax.inject.Provider;

public class Provider_TimelineEarlyFetcherCoverPhotoCallback__com_facebook_timeline_datafetcher_TimelineEarlyFetcherCoverPhotoCallback__INJECTED_BY_TemplateInjector implements Lazy<TimelineEarlyFetcherCoverPhotoCallback>, Provider<TimelineEarlyFetcherCoverPhotoCallback> {
  private final InjectorLike injector;
  /**
   * Null as this constructor leaves it; a non-null value would wrap the lookup in its scope.
   */
  @Nullable
  private final ScopeAwareInjector scopeAwareInjector;
  @Override
  public TimelineEarlyFetcherCoverPhotoCallback get() {
    return createInstance();
  }
  Provider_TimelineEarlyFetcherCoverPhotoCallback__com_facebook_timeline_datafetcher_TimelineEarlyFetcherCoverPhotoCallback__INJECTED_BY_TemplateInjector(InjectorLike injector) {
    this.injector = injector;
    this.scopeAwareInjector = null;
  }

  private TimelineEarlyFetcherCoverPhotoCallback createInstance() {
    TimelineEarlyFetcherCoverPhotoCallback instance = TimelineEarlyFetcherCoverPhotoCallback.getInstance((InjectorLike) null);
    if (instance == null) {
      ScopeUnawareInjector unscoped  = injector.getInjector().getScopeUnawareInjector();
      if (scopeAwareInjector != null) 
      {
        // The scope entered here is exited in finally, so a failing lookup does not leave it
        // entered.
        Object previousScope = scopeAwareInjector.enterScope();
        try {
          instance = TimelineEarlyFetcherCoverPhotoCallback.getInstance(unscoped);
        } finally {
          scopeAwareInjector.exitScope(previousScope);
        }
      } else {
        instance = TimelineEarlyFetcherCoverPhotoCallback.getInstance(unscoped); 
      }

    }
    return instance;
  }
}
