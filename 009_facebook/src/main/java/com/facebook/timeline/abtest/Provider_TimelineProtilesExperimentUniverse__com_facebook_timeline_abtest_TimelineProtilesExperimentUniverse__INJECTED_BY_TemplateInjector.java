/*
 * Supplies a TimelineProtilesExperimentUniverse to Provider and Lazy callers. get() tries
 * getInstance(null) first. On a null result it fetches the scope-unaware injector and calls
 * getInstance with it, inside the scope-aware injector's scope when the constructor found one and
 * directly otherwise. The two injectors are looked up at different times: the scope-aware one once
 * at construction, the scope-unaware one on each fallback.
 */
package com.facebook.timeline.abtest;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;
import javax.inject.Provider;

public class Provider_TimelineProtilesExperimentUniverse__com_facebook_timeline_abtest_TimelineProtilesExperimentUniverse__INJECTED_BY_TemplateInjector implements Lazy<TimelineProtilesExperimentUniverse>, Provider<TimelineProtilesExperimentUniverse> {
  private final InjectorLike injector;
  @Nullable
  private final ScopeAwareInjector scopeAwareInjector;

  @Override
  public TimelineProtilesExperimentUniverse get() {
    return provideProtilesExperimentUniverse();
  }

  Provider_TimelineProtilesExperimentUniverse__com_facebook_timeline_abtest_TimelineProtilesExperimentUniverse__INJECTED_BY_TemplateInjector(InjectorLike injector) {
  this.injector = injector;
  this.scopeAwareInjector = injector.getInjector().getScopeAwareInjector();
  }

  private TimelineProtilesExperimentUniverse provideProtilesExperimentUniverse() {
    TimelineProtilesExperimentUniverse created = null;
    // Any non-null result here is returned at once, and none of the injector lookups below run for
    // that call.
    created = TimelineProtilesExperimentUniverse.getInstance(null);
    if (created == null) {
      ScopeUnawareInjector nonScopeAwareInjector = this.injector.getInjector().getScopeUnawareInjector();
      if (this.scopeAwareInjector != null) {
        Object previousScope = this.scopeAwareInjector.enterScope();
        try {
                  created = TimelineProtilesExperimentUniverse.getInstance(nonScopeAwareInjector);
                } finally {
                  // Runs whether or not getInstance succeeds, so a failed creation cannot leave
                  // the entered scope active.
                  this.scopeAwareInjector.exitScope(previousScope);
                }
      } else {
        created = TimelineProtilesExperimentUniverse.getInstance(nonScopeAwareInjector);
      }
    }
    return created;
  }

}
