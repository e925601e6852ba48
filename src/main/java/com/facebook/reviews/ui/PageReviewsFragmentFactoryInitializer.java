/*
 * Returns, on each getFragmentFactories call, a one-element list with a new page reviews fragment
 * factory, from one shared instance. getInstance ignores the injector it is given. It creates the
 * instance under the class lock, so concurrent first calls still produce a single object.
 */
package com.facebook.reviews.ui;

import com.facebook.common.fragmentfactory.IFragmentFactory;
import com.facebook.common.fragmentfactory.IFragmentFactoryInitializer;
import com.facebook.inject.InjectorLike;
import com.google.common.collect.ImmutableCollection;
import com.google.common.collect.ImmutableList;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Gives the factory of the page reviews screen, the fragment type the page's reviews link opens.
 */
@Singleton
public class PageReviewsFragmentFactoryInitializer implements IFragmentFactoryInitializer {
  /**
   * Set once inside getInstance's lock and never cleared, so the same object lives for the whole
   * process.
   */
  private static PageReviewsFragmentFactoryInitializer instance;

  public static PageReviewsFragmentFactoryInitializer getInstance(InjectorLike injector) {
    synchronized (PageReviewsFragmentFactoryInitializer.class) {
      if (instance == null) {
        instance = new PageReviewsFragmentFactoryInitializer();
      }
      return instance;
    }
  }

  @Inject
  public PageReviewsFragmentFactoryInitializer() {
  }

  @Override
  public ImmutableCollection<? extends IFragmentFactory> getFragmentFactories() {
    // A fresh factory on every call; the factory class has no fields, so callers may keep or drop
    // each one freely.
    return ImmutableList.of(new PageReviewsFragmentFactoryInitializer$PageReviewsFragmentFactory());
  }
}
