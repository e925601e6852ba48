/*
 * Registers two live conversations fragment types with the fragment factory system.
 * getFragmentFactories returns one factory per type, and each factory builds its fragment and
 * passes the intent extras in as its arguments. getInstance lazily creates a single shared
 * initializer inside the injector's singleton scope, using double-checked locking on a volatile
 * field.
 */
package com.facebook.search.liveconversations;

import android.content.Intent;
import android.support.v4.app.Fragment;

import com.facebook.common.fragmentconstants.FragmentConstants;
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
public class LiveConversationsFragmentFactoryInitializer
  implements IFragmentFactoryInitializer
{
  /**
   * Volatile, so a thread that reads a non-null value outside the lock also sees a fully
   * constructed object.
   */
  private static volatile LiveConversationsFragmentFactoryInitializer instance;

  @Inject
  public LiveConversationsFragmentFactoryInitializer()
  {
  }

  public static LiveConversationsFragmentFactoryInitializer getInstance(@Nullable InjectorLike injector)
  {
    if (instance == null)
    {
      synchronized (LiveConversationsFragmentFactoryInitializer.class)
      {
        // With a null injector nothing is created, and null is returned while no instance exists.
        if (instance == null && injector != null)
        {
          ScopeSet scopeSet = ScopeSet.get();
          // The scopes are entered in order and exited in reverse inside finally blocks, so a
          // failed creation still restores the previous scope.
          byte previousScope = scopeSet.enterSingletonScope();
          try
          {
            InjectorThreadStack threadStack = injector.getInstance(SingletonScope.class).enterScope();
            try
            {
              injector.getRootInjector();
              instance = createInstance();
            }
            finally
            {
              SingletonScope.exitScope(threadStack);
            }
          }
          finally
          {
            scopeSet.exitScope(previousScope);
          }
        }
      }
    }
    return instance;
  }

  private static LiveConversationsFragmentFactoryInitializer createInstance()
  {
    return new LiveConversationsFragmentFactoryInitializer();
  }

  public final ImmutableCollection<? extends IFragmentFactory> getFragmentFactories()
  {
    // New factory objects are built on every call.
    return ImmutableList.of(new LiveConversationsFragmentFactory(), new LiveConversationsFullStoriesFragmentFactory());
  }

  static class LiveConversationsFragmentFactory
    implements IFragmentFactory
  {
    public final int getFragmentType()
    {
      return FragmentConstants.liveConversationsFragmentType;
    }

    public final Fragment createFragment(Intent intent)
    {
      LiveConversationsFragment fragment = new LiveConversationsFragment();
      // The extras become the fragment's arguments, which LiveConversationsFragment reads in
      // onCreate.
      fragment.setArguments(intent.getExtras());
      return fragment;
    }
  }

  static class LiveConversationsFullStoriesFragmentFactory
    implements IFragmentFactory
  {
    public final int getFragmentType()
    {
      return FragmentConstants.liveConversationsFullStoriesFragmentType;
    }

    public final Fragment createFragment(Intent intent)
    {
      LiveConversationsFullStoriesFragment fragment = new LiveConversationsFullStoriesFragment();
      fragment.setArguments(intent.getExtras());
      return fragment;
    }
  }
}
