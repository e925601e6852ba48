/*
 * Supplies one fragment factory that creates a GraphSearchFragment for the graph search fragment
 * type, using the launching intent's extras as its arguments. The initializer is a singleton.
 * getInstance makes it once under a lock, with a singleton scope entered on the given injector and
 * restored afterwards.
 */
package com.facebook.search.fragmentfactory;

import android.content.Intent;
import android.support.v4.app.Fragment;

import com.facebook.common.fragmentconstants.FragmentConstants;
import com.facebook.common.fragmentfactory.IFragmentFactory;
import com.facebook.common.fragmentfactory.IFragmentFactoryInitializer;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.facebook.search.fragment.GraphSearchFragment;
import com.google.common.collect.ImmutableCollection;
import com.google.common.collect.ImmutableList;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * This FragmentFactoryInitializer gives the IFragmentFactory for the GraphSearchFragment.
 */
@Singleton
public class GraphSearchFragmentFactoryInitializer implements IFragmentFactoryInitializer {
  private static volatile GraphSearchFragmentFactoryInitializer INSTANCE;

  @Override
  public ImmutableCollection<? extends IFragmentFactory> getFragmentFactories() {
    // Builds a fresh list and factory on every call rather than caching them.
    return createFragmentFactories();
  }

  @Inject
  public GraphSearchFragmentFactoryInitializer() {
  }

  private static ImmutableList<? extends IFragmentFactory> createFragmentFactories() {
    return ImmutableList.<IFragmentFactory>of(new GraphSearchFragmentFactory());
  }

  /**
   * Double-checked locking on a volatile field: the first check avoids the lock once INSTANCE
   * exists, and the second check stops a thread that waited on the lock from creating another
   * instance. If the injector is null and no instance exists yet, null is returned.
   */
  public static GraphSearchFragmentFactoryInitializer getInstance(@Nullable InjectorLike injector) {
    if (INSTANCE == null) {
      synchronized (GraphSearchFragmentFactoryInitializer.class) {
        if (INSTANCE == null) {
          if (injector != null) {
            ScopeSet $scopeset = ScopeSet.get();
            // Saves the current scope so the outer finally can restore it even if creation throws.
            byte $contextState = $scopeset.getScope();
            try {
              InjectorThreadStack $ignored =
                  ((SingletonScope) injector.getInstance(SingletonScope.class)).enterScope();
              try {
                injector.getApplicationInjector();
                INSTANCE = create();
              } finally {
                // Return the scope to its original state
                SingletonScope.exitScope($ignored);
              }
            } finally {
              // Restores the saved scope after the singleton scope is exited, in reverse order of
              // entry.
              $scopeset.exitScope($contextState);
            }
          }
        }
      }
    }
    return INSTANCE;
  }

  private static GraphSearchFragmentFactoryInitializer create() {
    return new GraphSearchFragmentFactoryInitializer();
  }

  /*
   * Creates GraphSearchFragment instances with the intent's extras as arguments.
   */
  private static class GraphSearchFragmentFactory implements IFragmentFactory {
    @Override
    public Fragment createFragment(Intent intent) {
      Fragment fragment = new GraphSearchFragment();
      // An intent without extras gives the fragment null arguments.
      fragment.setArguments(intent.getExtras());
      return fragment;
    }

    @Override
    public int getFragmentType() {
      return FragmentConstants.GRAPH_SEARCH_FRAGMENT;
    }
  }
}
