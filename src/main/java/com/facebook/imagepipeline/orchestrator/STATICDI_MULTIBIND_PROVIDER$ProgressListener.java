/*
 * Provides the ProgressListener set. Each get builds a new set holding the logging listener and
 * the request stats listener, both looked up through the stored injector. The static getSet does
 * the same work for callers that have an injector but no provider instance.
 */
package com.facebook.imagepipeline.orchestrator;

import com.facebook.imagepipeline.instrumentation.LoggingListener;
import com.facebook.imagepipeline.instrumentation.RequestStatsListener;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.MultiBinderSet;

import java.util.Set;

import javax.inject.Provider;

/**
 * The ProgressListener set of the image pipeline module: the logging and the request stats
 * listeners.
 */
public class STATICDI_MULTIBIND_PROVIDER$ProgressListener implements Provider<Set<ProgressListener>> {
  private final InjectorLike injector;

  public STATICDI_MULTIBIND_PROVIDER$ProgressListener(InjectorLike injector) {
    this.injector = injector;
  }

  @Override
  public Set<ProgressListener> get() {
    return getSet(injector);
  }

  public static Set<ProgressListener> getSet(InjectorLike injector) {
    MultiBinderSet<ProgressListener> set = new MultiBinderSet<ProgressListener>(2);
    set.add(LoggingListener.getInstance(injector));
    set.add(RequestStatsListener.getInstance(injector));
    return set;
  }
}
