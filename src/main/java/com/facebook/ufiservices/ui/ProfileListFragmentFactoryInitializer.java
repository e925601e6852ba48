/*
 * Registers one fragment factory for the profile list screen, through a process-wide instance made
 * lazily on first request.
 */
package com.facebook.ufiservices.ui;

import com.facebook.common.fragmentfactory.IFragmentFactory;
import com.facebook.common.fragmentfactory.IFragmentFactoryInitializer;
import com.facebook.inject.InjectorLike;
import com.google.common.collect.ImmutableCollection;
import com.google.common.collect.ImmutableList;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Gives the factory of the profile list screen, the fragment type that a post's like sentence
 * opens (the list of its likers).
 */
@Singleton
public class ProfileListFragmentFactoryInitializer implements IFragmentFactoryInitializer {
  private static ProfileListFragmentFactoryInitializer instance;

  public static ProfileListFragmentFactoryInitializer getInstance(InjectorLike injector) {
    // The lock on the class makes threads that call at the same time share one instance; the
    // injector argument is not used.
    synchronized (ProfileListFragmentFactoryInitializer.class) {
      if (instance == null) {
        instance = new ProfileListFragmentFactoryInitializer();
      }
      return instance;
    }
  }

  @Inject
  public ProfileListFragmentFactoryInitializer() {
  }

  @Override
  public ImmutableCollection<? extends IFragmentFactory> getFragmentFactories() {
    // Each call builds a new factory, which takes no state, so calls are interchangeable.
    return ImmutableList.of(new ProfileListFragmentFactoryInitializer$ProfileListFragmentFactory());
  }
}
