/*
 * Returns a TimelinePhotoPartyExperiment on each get, for use as either a Lazy or a Provider.
 * resolveExperiment first calls getInstance with a null injector. If that returns null, it calls
 * getInstance with the scope-unaware injector, running that call inside the scope of the
 * scope-aware injector when one was captured.
 */
package com.facebook.timeline.abtest;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;
import javax.inject.Provider;

public class Provider_TimelinePhotoPartyExperiment__com_facebook_timeline_abtest_TimelinePhotoPartyExperiment__INJECTED_BY_TemplateInjector implements Lazy<TimelinePhotoPartyExperiment>, Provider<TimelinePhotoPartyExperiment> {
  private final InjectorLike injector;
  private final @Nullable ScopeAwareInjector scopeAwareInjector;

  @Override
  public TimelinePhotoPartyExperiment get() {
    return resolveExperiment();
  }

  Provider_TimelinePhotoPartyExperiment__com_facebook_timeline_abtest_TimelinePhotoPartyExperiment__INJECTED_BY_TemplateInjector(InjectorLike injector) {
    this.injector = injector;
    // The constructor always asks for the scope-aware injector; resolveExperiment handles a null
    // result by skipping scope entry.
    this.scopeAwareInjector = injector.getInjector().getScopeAwareInjector();
  }

  private TimelinePhotoPartyExperiment resolveExperiment() {
    TimelinePhotoPartyExperiment instance = TimelinePhotoPartyExperiment.getInstance((InjectorLike)null);
    if (instance == null) {
      ScopeUnawareInjector unscoped = injector.getInjector().getScopeUnawareInjector();
      if (this.scopeAwareInjector != null) {
        // The object from enterScope is what exitScope uses to restore the prior scope, so it is
        // kept until the finally block.
        Object objectToRestore = scopeAwareInjector.enterScope();
        try {
          instance = TimelinePhotoPartyExperiment.getInstance(unscoped);
        } finally {
          scopeAwareInjector.exitScope(objectToRestore);
        }
      } else {
        instance = TimelinePhotoPartyExperiment.getInstance(unscoped);
      }
    }
    return instance;
  }
}
