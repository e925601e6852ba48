/*
 * Supplies the story permalink screen's fragment factory to code that gathers fragment factory
 * initializers. The one shared initializer comes from the injector, since the class is a
 * singleton, or from getInstance, which ignores its injector and creates the instance lazily.
 */
package com.facebook.feed.ui.permalink;

import com.facebook.common.fragmentfactory.IFragmentFactory;
import com.facebook.common.fragmentfactory.IFragmentFactoryInitializer;
import com.facebook.inject.InjectorLike;
import com.google.common.collect.ImmutableCollection;
import com.google.common.collect.ImmutableList;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Gives the factory of the story permalink screen, the fragment type a story's permalink opens.
 */
@Singleton
public class StoryPermalinkFragmentFactoryInitializer implements IFragmentFactoryInitializer {
  private static StoryPermalinkFragmentFactoryInitializer instance;

  public static StoryPermalinkFragmentFactoryInitializer getInstance(InjectorLike injector) {
    // The class lock makes the null check and the creation one step, so concurrent first calls
    // share one instance.
    synchronized (StoryPermalinkFragmentFactoryInitializer.class) {
      if (instance == null) {
        instance = new StoryPermalinkFragmentFactoryInitializer();
      }
      return instance;
    }
  }

  @Inject
  public StoryPermalinkFragmentFactoryInitializer() {
  }

  @Override
  public ImmutableCollection<? extends IFragmentFactory> getFragmentFactories() {
    // A new factory on each call, in a one-element immutable list.
    return ImmutableList.of(new StoryPermalinkFragmentFactoryInitializer$StoryPermalinkFragmentFactory());
  }
}
