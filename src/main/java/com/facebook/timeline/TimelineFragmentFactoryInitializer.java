/*
 * Gives the fragment factory registry exactly one factory, the timeline one, from an initializer
 * kept in a static field and built on first use.
 */
package com.facebook.timeline;

import com.facebook.common.fragmentfactory.IFragmentFactory;
import com.facebook.common.fragmentfactory.IFragmentFactoryInitializer;
import com.facebook.inject.InjectorLike;
import com.google.common.collect.ImmutableCollection;
import com.google.common.collect.ImmutableList;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Gives the factory of the native timeline, the fragment type a profile link opens.
 */
@Singleton
public class TimelineFragmentFactoryInitializer implements IFragmentFactoryInitializer {
  private static TimelineFragmentFactoryInitializer instance;

  public static TimelineFragmentFactoryInitializer getInstance(InjectorLike injector) {
    // Locking on the class makes the null check and the creation one step, so threads racing on
    // first use share a single instance; the injector argument is never read.
    synchronized (TimelineFragmentFactoryInitializer.class) {
      if (instance == null) {
        instance = new TimelineFragmentFactoryInitializer();
      }
      return instance;
    }
  }

  @Inject
  public TimelineFragmentFactoryInitializer() {
  }

  @Override
  public ImmutableCollection<? extends IFragmentFactory> getFragmentFactories() {
    // Each call makes a new factory in a one-element list; the factory has no fields, so separate
    // copies behave alike.
    return ImmutableList.of(new TimelineFragmentFactoryInitializer$TimelineFragmentFactory());
  }
}
