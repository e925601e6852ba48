/*
 * Supplies the fragment-factory registry with the one factory that builds the story edit history
 * fragment from an intent's extras. getInstance lazily creates a single shared instance under the
 * class lock and does not use the injector, and getFragmentFactories returns a one-element list
 * each call.
 */
package com.facebook.feed.history;

import com.facebook.common.fragmentfactory.IFragmentFactory;
import com.facebook.common.fragmentfactory.IFragmentFactoryInitializer;
import com.facebook.inject.InjectorLike;
import com.google.common.collect.ImmutableCollection;
import com.google.common.collect.ImmutableList;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Gives the factory of a story's edit history screen, the fragment type that the "Edited" mark of
 * a story's info line opens.
 */
@Singleton
public class StoryEditHistoryFragmentFactoryInitializer implements IFragmentFactoryInitializer {
  private static StoryEditHistoryFragmentFactoryInitializer instance;

  public static StoryEditHistoryFragmentFactoryInitializer getInstance(InjectorLike injector) {
    synchronized (StoryEditHistoryFragmentFactoryInitializer.class) {
      if (instance == null) {
        instance = new StoryEditHistoryFragmentFactoryInitializer();
      }
      return instance;
    }
  }

  @Inject
  public StoryEditHistoryFragmentFactoryInitializer() {
  }

  @Override
  public ImmutableCollection<? extends IFragmentFactory> getFragmentFactories() {
    // A new factory object is made on every call; it has no fields, so separate copies behave
    // alike.
    return ImmutableList.of(
        new StoryEditHistoryFragmentFactoryInitializer$StoryEditHistoryFragmentFactory());
  }
}
