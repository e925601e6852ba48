/*
 * Supplies the fragment-factory list that contains the suggest-edits factory, as a scoped
 * singleton. getInstance creates the single shared instance lazily under a class lock, inside the
 * singleton scope, and restores the thread's previous scope afterwards. getFragmentFactories
 * returns a newly built list on each call.
 */
package com.facebook.crowdsourcing.suggestedits.fragment;

import com.facebook.common.fragmentfactory.IFragmentFactory;
import com.facebook.common.fragmentfactory.IFragmentFactoryInitializer;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.google.common.collect.ImmutableCollection;
import com.google.common.collect.ImmutableList;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class SuggestEditsFragmentFactoryInitializer implements IFragmentFactoryInitializer {

  @Override
  public ImmutableCollection<? extends IFragmentFactory> getFragmentFactories() {
    return createFactories();
  }

  public ImmutableList<? extends IFragmentFactory> createFactories() {
    // Each call returns a new one-element list that holds a new factory.
    return ImmutableList.of(new SuggestEditsFragmentFactory());
  }

  @Inject
  public SuggestEditsFragmentFactoryInitializer() {
  }

  public static SuggestEditsFragmentFactoryInitializer getInstance(@Nullable InjectorLike injector) {
    return getInstanceImpl(injector);
  }

  private static SuggestEditsFragmentFactoryInitializer instance;

  // Lazily creates the singleton inside the singleton scope, restoring the scope state afterwards
  private static SuggestEditsFragmentFactoryInitializer getInstanceImpl(
      @Nullable final InjectorLike injector) {
    // The class lock makes the check and the creation one atomic step, so concurrent callers get
    // the same instance.
    synchronized (SuggestEditsFragmentFactoryInitializer.class) {
      if (instance == null) {
        // If there is no instance yet and the injector is null, null is returned and nothing is
        // cached, so a later call with an injector can still create the instance.
        if (injector != null) {
          final ScopeSet s;
          final byte o;
          {
            s = ScopeSet.get();
            // The current scope is saved so the outer finally can restore it even if creation
            // throws.
            o = s.getScope();
            try {
              final SingletonScope scope = injector.getInstance(SingletonScope.class);
              // Creation runs inside the singleton scope, and the returned stack token x is handed
              // back to exitScope to unwind it.
              final InjectorThreadStack x = scope.enterScope();
              try {
                instance = createInstance(injector.getInjector());
              } finally {
                scope.exitScope(x);
              }
            } finally {
              // The saved scope is restored only after the singleton scope has been exited, which
              // keeps the enter and exit calls properly nested.
              s.exitScope(o);
            }
          }
        }
      }
      return instance;
    }
  }

  private static SuggestEditsFragmentFactoryInitializer createInstance(
      final InjectorLike injectorLike) {
    return new SuggestEditsFragmentFactoryInitializer(
    );
  }
}
