/*
 * Keeps one event bus per Android context and routes activity results to handlers keyed by request
 * code. getInstance takes the context from the injector's thread stack, returns the bus stored in
 * that context's property bag under the lock key, and otherwise creates and stores one. Contexts
 * without a property bag share one default bus.
 */
package com.facebook.adinterfaces.events;

import android.content.Context;
import android.content.Intent;
import android.util.SparseArray;

import com.facebook.adinterfaces.error.AdInterfacesErrorReporter;
import com.facebook.adinterfaces.events.external.AdInterfacesEvent;
import com.facebook.adinterfaces.events.external.AdInterfacesEventSubscriber;
import com.facebook.common.propertybag.PropertyBag;
import com.facebook.content.event.FbEventBus;
import com.facebook.inject.ContextScope;
import com.facebook.inject.ContextScoped;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ProvisioningException;
import com.facebook.inject.ScopeSet;

import javax.inject.Inject;

@ContextScoped
public class AdInterfacesEventBus extends FbEventBus<AdInterfacesEventSubscriber, AdInterfacesEvent>{

  // Also serves as the key of the bus stored in a context's property bag
  private static volatile Object lock = null;
  /**
   * Fallback bus for contexts whose property bag is null; read and written only while holding
   * lock.
   */
  private static AdInterfacesEventBus defaultBus;
  /**
   * Maps each request code to one handler; registering again under the same code replaces the
   * earlier handler.
   */
  private final SparseArray<AdInterfacesEvents$IntentEvent$IntentHandler> handlers = new SparseArray<>();
  private final AdInterfacesErrorReporter errorReporter;

  public static AdInterfacesEventBus getInstance(InjectorLike injector) {
    // Created once by double-checked locking; all later lookups synchronize on it.
    if (lock == null) {
      synchronized (AdInterfacesEventBus.class) {
        if (lock == null) {
          lock = new Object();
        }
      }
    }

    AdInterfacesEventBus instance;
    ScopeSet scopeSet = ScopeSet.get();
    // The returned id is the previous scope state, restored in the finally block on every path,
    // including the provisioning exception.
    byte scopeSetId = scopeSet.enterScope((byte) 8);
    try {
      Context requestContext = injector.getInjector()
          .getInjectorThreadStack()
          .getContext();
      // Without a context on the thread stack there is no property bag to hold a per-context bus,
      // so provisioning fails.
      if (requestContext == null) {
        throw new ProvisioningException("Called context scoped provider outside of context scope");
      }
      ContextScope contextScope = injector.getInstance(ContextScope.class);
      PropertyBag contextPropertyBag = ContextScope.getPropertyBag(requestContext);
      // Holding lock across lookup and store keeps two threads from each creating a bus for the
      // same context.
      synchronized (lock) {
        instance =
            contextPropertyBag != null ? ((AdInterfacesEventBus) contextPropertyBag.getProperty(lock))
            : defaultBus;
        if (instance == null) {
          InjectorThreadStack injectorThreadStack = injector.getInjector().getInjectorThreadStack();
          contextScope.enterScope(requestContext, injectorThreadStack);
          try {
            instance = createInstance(injectorThreadStack.getCurrentInjector());
          } finally {
            ContextScope.exitScope(injectorThreadStack);
          }
          if (contextPropertyBag != null) {
            contextPropertyBag.setProperty(lock, instance);
          } else {
            defaultBus = instance;
          }
        }
      }
    } finally {
      scopeSet.exitScope(scopeSetId);
    }
    return instance;
  }

  private static AdInterfacesEventBus createInstance(InjectorLike injector) {
    return new AdInterfacesEventBus(
        AdInterfacesErrorReporter.getInstance(injector)
    );
  }

  @Inject
  public AdInterfacesEventBus(AdInterfacesErrorReporter errorReporter) {
    this.errorReporter = errorReporter;
  }

  public final void registerIntentHandler(int requestCode, AdInterfacesEvents$IntentEvent$IntentHandler handler) {
    handlers.put(requestCode, handler);
  }

  public final void unregisterIntentHandler(int requestCode, AdInterfacesEvents$IntentEvent$IntentHandler handler) {
    AdInterfacesEvents$IntentEvent$IntentHandler removed = handlers.get(requestCode);
    if(removed != null) {
      // Compared by identity: a different handler under the code stays registered and a soft error
      // is reported; an unknown code is ignored.
      if(removed == handler) {
        handlers.remove(requestCode);
      } else {
        errorReporter.reportSoftError(
            AdInterfacesEventBus.class,
            "Unregister handler mismatch for request code " + requestCode
        );
      }
    }
  }

  public final void dispatchActivityResult(int resultCode, int requestCode, Intent data) {
    // Request codes with no registered handler are dropped silently.
    AdInterfacesEvents$IntentEvent$IntentHandler intentHandler = handlers.get(requestCode);
    if(intentHandler != null) {
      intentHandler.handleResult(resultCode, data);
    }
  }
}
