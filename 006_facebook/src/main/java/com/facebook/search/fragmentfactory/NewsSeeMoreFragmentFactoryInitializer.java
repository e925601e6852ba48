/*
 * Registers one fragment factory that builds a KeywordResultsListFragment for the news see-more
 * fragment type, passing the launching intent's extras as the fragment's arguments. The
 * initializer is a process-wide singleton. It is reached through injection or through getInstance,
 * which creates it once under a lock while a singleton scope is entered on the given injector.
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
import com.facebook.search.keyword.KeywordResultsListFragment;
import com.google.common.collect.ImmutableCollection;
import com.google.common.collect.ImmutableList;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class NewsSeeMoreFragmentFactoryInitializer implements IFragmentFactoryInitializer {
  private static volatile NewsSeeMoreFragmentFactoryInitializer INSTANCE;

  @Inject
  public NewsSeeMoreFragmentFactoryInitializer() {}

  @Override
  public ImmutableCollection<? extends IFragmentFactory> getFragmentFactories() {
    // Builds a new one-element list on every call, so each call returns a distinct anonymous
    // factory object.
    return ImmutableList.<IFragmentFactory>of(new IFragmentFactory() {
      @Override
      public int getFragmentType() {
        return FragmentConstants.newsSeeMoreFragmentType;
      }

      @Override
      public Fragment createFragment(Intent intent) {
        Fragment fragment = new KeywordResultsListFragment();
        // Extras go straight through as the fragment's arguments; an intent with no extras gives
        // the fragment null arguments.
        fragment.setArguments(intent.getExtras());
        return fragment;
      }
    });
  }

  /**
   * Lazily creates the shared instance with double-checked locking. The outer null test skips the
   * lock once INSTANCE is set, and the inner test stops a thread that waited on the lock from
   * creating a second one. Because the field is volatile, other threads see the assigned
   * reference. With a null injector and no instance yet, nothing is created and null is returned.
   */
  public static NewsSeeMoreFragmentFactoryInitializer getInstance(@Nullable InjectorLike injector) {
    if (INSTANCE == null) {
      synchronized (NewsSeeMoreFragmentFactoryInitializer.class) {
        if (INSTANCE == null) {
          if (injector != null) {
            ScopeSet $scopeset = ScopeSet.get();
            // Saves the current scope so the outer finally can restore it even if create() throws.
            byte $contextState = $scopeset.getScope();
            try {
              InjectorThreadStack $ignored =
                  injector.getInstance(SingletonScope.class).enterScope();
              try {
                injector.getApplicationInjector();
                INSTANCE = create();
              } finally {
                // Return the scope to its original state
                SingletonScope.exitScope($ignored);
              }
            } finally {
              // Runs after the singleton scope has been exited, undoing the two scope changes in
              // reverse order of entry.
              $scopeset.exitScope($contextState);
            }
          }
        }
      }
    }
    return INSTANCE;
  }

  private static NewsSeeMoreFragmentFactoryInitializer create() {
    return new NewsSeeMoreFragmentFactoryInitializer();
  }
}
