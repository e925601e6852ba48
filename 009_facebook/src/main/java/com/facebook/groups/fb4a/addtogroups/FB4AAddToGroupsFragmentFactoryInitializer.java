/*
 * Supplies the add-to-groups fragment factory to the fragment factory system. getInstance creates
 * the single instance lazily with double-checked locking, inside the injector's singleton scope.
 * It restores the saved scope on every path, whether creation succeeds or throws.
 */
package com.facebook.groups.fb4a.addtogroups;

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
public class FB4AAddToGroupsFragmentFactoryInitializer
  implements IFragmentFactoryInitializer
{
  /**
   * Volatile, so a thread that sees a non-null value through the unlocked check also sees a fully
   * built object.
   */
  private static volatile FB4AAddToGroupsFragmentFactoryInitializer instance;

  private static FB4AAddToGroupsFragmentFactoryInitializer createInstance()
  {
    return new FB4AAddToGroupsFragmentFactoryInitializer();
  }

  @Inject
  public FB4AAddToGroupsFragmentFactoryInitializer()
  {
  }

  public final ImmutableCollection<? extends IFragmentFactory> getFragmentFactories()
  {
    // Each call returns a new list holding a new factory.
    return ImmutableList.of(new FB4AAddToGroupsFragmentFactoryInitializer$FB4AAddToGroupsFragmentFactory((byte) 0));
  }

  public static FB4AAddToGroupsFragmentFactoryInitializer getInstance(@Nullable InjectorLike like)
  {
    try {
      if (instance == null) {
        synchronized (FB4AAddToGroupsFragmentFactoryInitializer.class) {
          // With a null injector and no instance yet, nothing is created and null is returned.
          if (instance == null && like != null) {
            ScopeSet set = ScopeSet.get();
            // Saved so that every exit below can put the scope back as it was.
            byte savedScope = set.getScope();
            Throwable e;
            InjectorThreadStack stack;
            try {
              stack = like.getInstance(SingletonScope.class).enterScope();
            } catch (Throwable e1) {
              e = e1;
              set.exitScope(savedScope);
              throw e;
            }
            try {
              // The returned injector is not used; the instance has no dependencies.
              like.getApplicationInjector();
              instance = createInstance();
            } catch (Throwable e1) {
              try {
                SingletonScope.exitScope(stack);
                throw e1;
              } catch (Throwable e2) {
                e = e2;
                set.exitScope(savedScope);
                throw e;
              }
            }
            try {
              SingletonScope.exitScope(stack);
            } catch (Throwable e1) {
              e = e1;
              set.exitScope(savedScope);
              throw e;
            }
            set.exitScope(savedScope);
          }
        }
      }
      return instance;
    } catch (Throwable thrown) {
      // Checked throwables from the scope calls leave unchanged without being declared.
      throw rethrowUnchecked(thrown);
    }
  }

  private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T
  {
    // Erasure makes this cast unchecked, so any throwable is thrown as is. The method never
    // returns, and the caller's throw only satisfies the compiler.
    throw (T) thrown;
  }
}
