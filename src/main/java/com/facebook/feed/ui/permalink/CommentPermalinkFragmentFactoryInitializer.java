/*
 * Supplies the fragment-factory registry with one factory, which builds the comment permalink
 * screen from an intent's comment and feedback ids. getInstance hands out one shared initializer,
 * made on first use.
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
 * Gives the factory of the comment permalink screen, the fragment type a comment's link opens.
 */
@Singleton
public class CommentPermalinkFragmentFactoryInitializer implements IFragmentFactoryInitializer {
  /**
   * Null until the first getInstance call, then kept for the process.
   */
  private static CommentPermalinkFragmentFactoryInitializer instance;

  public static CommentPermalinkFragmentFactoryInitializer getInstance(InjectorLike injector) {
    // Locking on the class lets concurrent first calls still create only one initializer.
    synchronized (CommentPermalinkFragmentFactoryInitializer.class) {
      if (instance == null) {
        instance = new CommentPermalinkFragmentFactoryInitializer();
      }
      return instance;
    }
  }

  @Inject
  public CommentPermalinkFragmentFactoryInitializer() {
  }

  @Override
  public ImmutableCollection<? extends IFragmentFactory> getFragmentFactories() {
    // Each call builds a fresh one-element list holding a new factory.
    return ImmutableList.of(
        new CommentPermalinkFragmentFactoryInitializer$CommentPermalinkFragmentFactory());
  }
}
