/*
 * Holds one reaction event bus per application injector. getInstance resolves the caller's
 * application injector, then, under the class lock, reuses the cached bus or builds a new one.
 */
package com.facebook.reaction.event;

import com.facebook.inject.InjectorLike;
import com.facebook.content.event.FbEventBus;
import com.facebook.content.event.FbEventSubscriber;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class ReactionEventBus extends FbEventBus<FbEventSubscriber<? extends ReactionEvent>, ReactionEvent> {

    private static ReactionEventBus sInstance;
    private static InjectorLike sInstanceInjector;

    /**
     * The one instance of the application injector (a singleton).
     */
    public static ReactionEventBus getInstance(InjectorLike injector) {
      InjectorLike applicationInjector = injector.getApplicationInjector();
      synchronized (ReactionEventBus.class) {
        // Injectors are compared by reference. When the injector changes, the cached bus is
        // replaced and callers afterwards receive a different instance.
        if (sInstance == null || sInstanceInjector != applicationInjector) {
          sInstance = new ReactionEventBus();
          sInstanceInjector = applicationInjector;
        }
        return sInstance;
      }
    }

    @Inject
    public ReactionEventBus() {
    }
}
