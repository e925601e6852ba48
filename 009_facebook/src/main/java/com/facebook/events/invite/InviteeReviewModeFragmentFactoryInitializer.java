/*
 * Provides the fragment factories for the review-mode fragment and the friend selector as one
 * lazily created singleton. getInstance uses double-checked locking on a volatile field and builds
 * the instance inside the injector's singleton scope. It restores the previous scope state in
 * finally blocks, even if creation throws. getFragmentFactories makes a new list of both factories
 * on every call.
 */
package com.facebook.events.invite;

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
public class InviteeReviewModeFragmentFactoryInitializer
  implements IFragmentFactoryInitializer
{
  private static volatile InviteeReviewModeFragmentFactoryInitializer instance;

  private static InviteeReviewModeFragmentFactoryInitializer createInstance()
  {
    return new InviteeReviewModeFragmentFactoryInitializer();
  }

  public final ImmutableCollection getFragmentFactories()
  {
    return createFragmentFactories();
  }

  @Inject
  public InviteeReviewModeFragmentFactoryInitializer()
  {
  }

  private static ImmutableList<? extends IFragmentFactory> createFragmentFactories()
  {
    return ImmutableList.of(new InviteeReviewModeFragmentFactoryInitializer$InviteeReviewModeFragmentFactory(), new InviteeReviewModeFragmentFactoryInitializer$CaspianFriendSelectorFragmentFactory());
  }

  public static InviteeReviewModeFragmentFactoryInitializer getInstance(@Nullable InjectorLike injector)
  {
    // The unsynchronized check avoids locking once the instance exists. The second check inside
    // the lock keeps two threads from both creating it.
    if (instance == null)
    {
      synchronized (InviteeReviewModeFragmentFactoryInitializer.class)
      {
        // With a null injector and no instance yet, nothing is created and null is returned.
        if (instance == null && injector != null)
        {
          ScopeSet scopeSet = ScopeSet.get();
          byte savedState = scopeSet.getScope();
          try
          {
            InjectorThreadStack threadStack = injector.getInstance(SingletonScope.class).enterScope();
            try
            {
              injector.getApplicationInjector();
              instance = createInstance();
            }
            finally
            {
              // Scopes are exited in the reverse order of entry: the singleton scope here, then
              // the saved scope state below.
              SingletonScope.exitScope(threadStack);
            }
          }
          finally
          {
            scopeSet.exitScope(savedState);
          }
        }
      }
    }
    return instance;
  }
}
