package com.facebook.inject;

import com.google.inject.Key;

import javax.inject.Provider;
import javax.inject.Singleton;

/**
 * The application-wide scope. A singleton is created with the application's injector current on
 * the thread, so whatever it depends on is resolved for the Application, never for the Context
 * that happened to ask first.
 */
public class SingletonScope implements Scope {
  private final FbInjector rootInjector;

  SingletonScope(FbInjector rootInjector) {
    this.rootInjector = rootInjector;
  }

  /**
   * Makes the application's injector current on this thread.
   *
   * @return the thread's stack, to pass to exitScope
   */
  public InjectorThreadStack enterScope() {
    InjectorThreadStack stack = rootInjector.getInjectorThreadStack();
    stack.push(rootInjector);
    ScopeStack.get().enterScope(Singleton.class);
    return stack;
  }

  public static void exitScope(InjectorThreadStack stack) {
    ScopeStack.get().exitScope(Singleton.class);
    stack.pop();
  }

  public FbInjector getApplicationInjector() {
    return rootInjector;
  }

  /**
   * One instance, created on the first get() inside the singleton scope.
   */
  @Override
  public <T> Provider<T> scope(Key<T> key, final Provider<T> unscoped) {
    return new Provider<T>() {
      private volatile boolean created;
      private T instance;

      @Override
      public T get() {
        if (!created) {
          synchronized (this) {
            if (!created) {
              ScopeSet scopeSet = ScopeSet.get();
              byte previousScopes = scopeSet.enterSingletonScope();
              InjectorThreadStack stack = enterScope();
              try {
                instance = unscoped.get();
                created = true;
              } finally {
                exitScope(stack);
                scopeSet.exitScope(previousScopes);
              }
            }
          }
        }
        return instance;
      }
    };
  }
}
