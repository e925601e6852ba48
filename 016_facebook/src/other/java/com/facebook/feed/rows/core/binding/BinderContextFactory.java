/*
 * Creates a DefaultBinderContext for a binder and feed list type, handing each context the
 * EventsStream and ContextStateMap the factory received at construction. getInstance builds the
 * single factory lazily under the class lock. It enters the singleton scope and a scope thread
 * stack, fetches both dependencies from the injector's own singletons, and exits both scopes in
 * finally blocks.
 */
package com.facebook.feed.rows.core.binding;

import com.facebook.feed.rows.core.FeedListType;
import com.facebook.feed.rows.core.events.EventsStream;
import com.facebook.feed.rows.core.persistence.ContextStateMap;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class BinderContextFactory {
  private static BinderContextFactory instance;
  private final EventsStream eventsStream;
  private final ContextStateMap contextStateMap;

  @Inject
  public BinderContextFactory(EventsStream eventsStream, ContextStateMap contextStateMap) {
    this.eventsStream = eventsStream;
    this.contextStateMap = contextStateMap;
  }

  /**
   * Each call returns a new context, but every context from this factory shares the same two
   * services.
   */
  public BinderContext createContext(Binder binder, FeedListType feedListType) {
    return new DefaultBinderContext(binder, eventsStream, contextStateMap, feedListType);
  }

  public static BinderContextFactory getInstance(@Nullable InjectorLike injector) {
    synchronized (BinderContextFactory.class) {
      // With no instance yet and a null injector, this returns null.
      if (instance == null && injector != null) {
        ScopeSet scopeSet = ScopeSet.get();
        byte previous = scopeSet.enterSingletonScope();
        try {
          SingletonScope scope = (SingletonScope) injector.getInstance(SingletonScope.class);
          InjectorThreadStack stack = scope.enterScope();
          try {
            instance = createInstance(injector.getInjector());
          } finally {
            scope.exitScope(stack);
          }
        } finally {
          scopeSet.exitScope(previous);
        }
      }
    }
    return instance;
  }

  private static BinderContextFactory createInstance(InjectorLike injector) {
    // Both dependencies come from their own getInstance methods, so they are the same shared
    // instances that other callers of those methods receive.
    return new BinderContextFactory((EventsStream) EventsStream.getInstance(injector), (ContextStateMap) ContextStateMap.getInstance(injector));
  }
}
