package com.facebook.inject;

import android.content.Context;

import java.util.ArrayList;

/**
 * The injectors that the current thread has entered, innermost last. Entering a scope (singleton,
 * context, or the scope a provider was made in) pushes the injector that serves it; the generated
 * getInstance methods create an instance's dependencies through the current one.
 */
public class InjectorThreadStack {
  private final FbInjector rootInjector;
  private final ArrayList<FbInjector> injectors = new ArrayList<FbInjector>();

  InjectorThreadStack(FbInjector rootInjector) {
    this.rootInjector = rootInjector;
  }

  public void push(FbInjector injector) {
    injectors.add(injector);
  }

  public void pop() {
    if (injectors.isEmpty()) {
      throw new IllegalStateException("Injector scope exited more often than entered");
    }
    injectors.remove(injectors.size() - 1);
  }

  int size() {
    return injectors.size();
  }

  /**
   * The innermost injector entered on this thread, or the root injector when none is.
   */
  public FbInjector getCurrentInjector() {
    return injectors.isEmpty() ? rootInjector : injectors.get(injectors.size() - 1);
  }

  public Context getContext() {
    return getCurrentInjector().getContext();
  }
}
