/*
 * Builds a fresh DefaultBinderContext for each binder from one shared EventsStream and
 * ContextStateMap. Every context it makes therefore subscribes to the same stream and reads the
 * same state map. The shared factory comes from getInstance, which builds it once through the
 * injector and caches it.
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

/**
 * Creates BinderContext objects which are the actual point of contact between a {@link Binder} and
 * the rest of the environment
 */
@Singleton
public class BinderContextFactory {
  private final EventsStream eventsStream;
  private final ContextStateMap contextStateMap;

  @Inject
  public BinderContextFactory(EventsStream eventsStream, ContextStateMap contextStateMap) {
    this.eventsStream = eventsStream;
    this.contextStateMap = contextStateMap;
  }

  /**
   * Each call makes a new context. Subscriptions go through the endpoint the stream caches per
   * binder, so two contexts for one binder share that endpoint until one is released.
   */
  public BinderContext createContext(Binder binder, FeedListType feedListType) {
    return new DefaultBinderContext(binder, eventsStream, contextStateMap, feedListType);
  }


  private static BinderContextFactory sInstance;


  /**
   * Creates the shared instance lazily under a class lock, and returns null while none exists and
   * the injector is null. The prior scope flags are saved before the singleton scope is entered.
   * Both scopes are exited in finally blocks, in reverse order, so a failing constructor still
   * restores them.
   */
  public static BinderContextFactory getInstance(@Nullable InjectorLike injector) {
    synchronized (BinderContextFactory.class) {
      if (sInstance == null) {
        if (injector != null) {
          ScopeSet $previous = ScopeSet.get();
          byte $flags = $previous.getScope();
          try {
            // The instance is created inside the singleton scope.
            SingletonScope $scope = injector.getInstance(SingletonScope.class);
            InjectorThreadStack $stack = $scope.enterScope();
            try {
              BinderContextFactory $instance = createInstance(injector.getInjector());
              sInstance = $instance;
            } finally {
              $scope.exitScope($stack);
            }
          } finally {
            $previous.exitScope($flags);
          }
        }
      }
    }
    return sInstance;
  }

  private static BinderContextFactory createInstance(InjectorLike injector) {
    return new BinderContextFactory(
      EventsStream.getInstance(injector),
      ContextStateMap.getInstance(injector)
    );
  }
}
