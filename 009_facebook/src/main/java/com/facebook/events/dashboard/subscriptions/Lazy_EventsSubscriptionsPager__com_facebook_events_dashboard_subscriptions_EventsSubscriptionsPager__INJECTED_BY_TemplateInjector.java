/*
 * Lazy holder that creates an EventsSubscriptionsPager on first get, re-entering the scope that
 * was current when the holder was built. The constructor captures the scope key and the
 * scope-aware injector. resolve uses double-checked locking on the volatile scopeAwareInjector,
 * which is set to null once the pager exists and so marks resolution as done; later calls return
 * the stored instance without locking.
 */
package com.facebook.events.dashboard.subscriptions;

import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.inject.ScopeAwareInjector;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.ScopeUnawareInjector;

import javax.annotation.Nullable;

public class Lazy_EventsSubscriptionsPager__com_facebook_events_dashboard_subscriptions_EventsSubscriptionsPager__INJECTED_BY_TemplateInjector implements Lazy<EventsSubscriptionsPager>
{
   /**
    * Not volatile; it is safely seen because it is written before the volatile write that clears
    * scopeAwareInjector.
    */
   private EventsSubscriptionsPager instance;
   private final byte scopeKey;
   private final InjectorLike injector;
   private @Nullable volatile ScopeAwareInjector scopeAwareInjector;

   @Override
   public EventsSubscriptionsPager get()
   {
      return resolve();
   }

   public Lazy_EventsSubscriptionsPager__com_facebook_events_dashboard_subscriptions_EventsSubscriptionsPager__INJECTED_BY_TemplateInjector(InjectorLike injectorParam)
 {
    this.injector = injectorParam;
    scopeAwareInjector = injector.getInjector().getScopeAwareInjector();
    scopeKey = ScopeSet.get().getScope();
  }

   // Creates the pager once, inside the scope that was active when this lazy was made.
   private EventsSubscriptionsPager resolve()
   {
    if(scopeAwareInjector != null) {
      synchronized(this) {
        if(scopeAwareInjector != null) {
          // Builds through the scope-unaware injector while both scopes are entered, and restores
          // both in reverse order even if creation throws.
          ScopeUnawareInjector unscopedInjector = injector.getInjector().getScopeUnawareInjector();
          ScopeAwareInjector scopeAwareInjector = this.scopeAwareInjector;
          ScopeSet scopeSet = ScopeSet.get();
          byte oldScope = scopeSet.enterScope(scopeKey);
          Object origScope = scopeAwareInjector.enterScope();
          try {
            this.instance = EventsSubscriptionsPager.getInstance(unscopedInjector);
            // Cleared only after the pager is stored, so if getInstance throws, the field stays
            // set and the next get retries.
            this.scopeAwareInjector = null;
          } finally {
            scopeAwareInjector.exitScope(origScope);
            scopeSet.exitScope(oldScope);
          }
        }
      }
    }
    return instance;
  }
}
