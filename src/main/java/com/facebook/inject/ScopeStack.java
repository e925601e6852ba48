package com.facebook.inject;

import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * The scope annotations whose instances the current thread is creating, innermost last.
 */
public class ScopeStack {
  private static final ThreadLocal<ScopeStack> stacks = new ThreadLocal<ScopeStack>() {
    @Override
    protected ScopeStack initialValue() {
      return new ScopeStack();
    }
  };

  private final List<Class<? extends Annotation>> scopes =
      new ArrayList<Class<? extends Annotation>>();

  public static ScopeStack get() {
    return stacks.get();
  }

  public void enterScope(Class<? extends Annotation> scope) {
    scopes.add(scope);
  }

  /**
   * Exits the innermost entry of the scope.
   */
  public void exitScope(Class<? extends Annotation> scope) {
    int index = scopes.lastIndexOf(scope);
    if (index < 0) {
      throw new IllegalStateException("Scope " + scope.getName() + " exited but not entered");
    }
    scopes.remove(index);
  }

  /**
   * Fails when an instance of the given scope is asked for while one of the restricted scopes is
   * being created: an instance that lives longer must not hold one that lives shorter.
   */
  public void restrictScopes(Set<Class<? extends Annotation>> restricted,
      Class<? extends Annotation> scope) {
    for (Class<? extends Annotation> entered : scopes) {
      if (restricted.contains(entered)) {
        throw new ProvisioningException("A " + scope.getSimpleName()
            + " instance was requested while creating a " + entered.getSimpleName() + " one");
      }
    }
  }
}
