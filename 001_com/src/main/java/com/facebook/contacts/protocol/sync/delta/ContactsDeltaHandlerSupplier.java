/*
 * Chooses the handler object that applies a contact delta, based on the delta's integer type.
 * Types 1, 2 and 3 map to the fetch, has-messenger and profile-pic handlers; any other type
 * throws. Each handler is held as a Lazy, so it is built only when a delta of its type first asks
 * for it. As with the other classes here, one instance exists per user scope.
 */
package com.facebook.contacts.protocol.sync.delta;

import android.content.Context;

import com.facebook.auth.userscope.UserScope;
import com.facebook.auth.userscope.UserScopeInfo;
import com.facebook.auth.userscope.UserScoped;
import com.facebook.common.util.StringLocaleUtil;
import com.facebook.contacts.graphql.Contact;
import com.facebook.contacts.protocol.sync.delta.handler.DeltaContactFetchHandler;
import com.facebook.contacts.protocol.sync.delta.handler.DeltaContactHasMessengerHandler;
import com.facebook.contacts.protocol.sync.delta.handler.DeltaContactProfilePicHandler;
import com.facebook.contacts.protocol.sync.delta.handlerbase.ContactsDeltaHandler;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.Lazy;
import com.facebook.inject.ProvisioningException;
import com.facebook.inject.ScopeSet;
import com.facebook.messaging.contactsync.model.thrift.DeltaContactWrapper;
import com.facebook.sync.delta.DeltaHandlerSupplier;
import com.google.common.collect.ImmutableMap;

import java.util.concurrent.ConcurrentMap;

import javax.inject.Inject;

@UserScoped
public class ContactsDeltaHandlerSupplier
    implements DeltaHandlerSupplier<ImmutableMap<String, Contact>, DeltaContactWrapper> {
  /**
   * Per-class key into each user scope's instance map. It is set once under the class lock and is
   * volatile so the double-checked lock publishes it.
   */
  private static volatile Object scopeKey;
  private final Lazy<DeltaContactFetchHandler> fetchHandler;
  private final Lazy<DeltaContactHasMessengerHandler> messengerHandler;
  private final Lazy<DeltaContactProfilePicHandler> profilePicHandler;

  private static ContactsDeltaHandlerSupplier createInstance(InjectorLike injector) {
    return new ContactsDeltaHandlerSupplier(
        DeltaContactFetchHandler.getLazy(injector),
        DeltaContactHasMessengerHandler.getLazy(injector),
        DeltaContactProfilePicHandler.getLazy(injector));
  }

  /**
   * Returns the instance of the current user scope, creating it on first use.
   */
  public static ContactsDeltaHandlerSupplier getInstance(InjectorLike injector) {
    if (scopeKey == null) {
      synchronized (ContactsDeltaHandlerSupplier.class) {
        if (scopeKey == null) {
          scopeKey = new Object();
        }
      }
    }
    ScopeSet scopeSet = ScopeSet.get();
    UserScope userScope = injector.getInstance(UserScope.class);
    Context context = injector.getScopeAwareInjector().getInjectorThreadStack().getContext();
    // The user scope is found through the thread's current context, so without one no instance can
    // be provided.
    if (context == null) {
      throw new ProvisioningException("Called user scoped provider outside of context scope");
    }
    UserScopeInfo scopeInfo = userScope.enterScope(context);
    try {
      ConcurrentMap instances = scopeInfo.getScopedInstances();
      Object instance = instances.get(scopeKey);
      // This marker means an earlier creation in this scope returned null; the null is returned
      // again without retrying.
      if (instance == UserScope.NULL_INSTANCE) {
        return null;
      }
      if (instance == null) {
        byte previousScope = scopeSet.enterScope((byte) 4);
        try {
          InjectorThreadStack threadStack = userScope.enterScope(scopeInfo);
          ContactsDeltaHandlerSupplier created;
          try {
            created = createInstance(injector);
          } finally {
            userScope.exitScope(threadStack);
          }
          if (created == null) {
            instance = instances.putIfAbsent(scopeKey, UserScope.NULL_INSTANCE);
          } else {
            // If another thread stored an instance first, putIfAbsent returns it and that one is
            // used instead of the one just built.
            instance = instances.putIfAbsent(scopeKey, created);
          }
          if (instance == null) {
            instance = created;
          }
        } finally {
          scopeSet.exitScope(previousScope);
        }
      }
      return (ContactsDeltaHandlerSupplier) instance;
    } finally {
      // Pairs with enterScope above and runs even on failure.
      scopeInfo.release();
    }
  }

  @Override
  public ContactsDeltaHandler getHandler(DeltaContactWrapper actualData) {
    int deltaType = actualData.getDeltaType();
    // The same type codes decide which deltas ContactsDeltaEnsuredDataFetcher looks up locally, so
    // the two classes must stay in step when a type is added.
    switch (deltaType) {
      case 1:
        // The Lazy builds the handler on first get; the cast narrows it to the common
        // ContactsDeltaHandler type that callers use.
        return (ContactsDeltaHandler) fetchHandler.get();
      case 2:
        return (ContactsDeltaHandler) messengerHandler.get();
      case 3:
        return (ContactsDeltaHandler) profilePicHandler.get();
      // The exception is unchecked and reaches whoever requested the handler, including the
      // ensured-data fetcher's loop.
      default:
        throw new RuntimeException(StringLocaleUtil.format(
            "Unsupported contact delta type: %s", actualData.getDeltaType()));
    }
  }

  @Inject
  public ContactsDeltaHandlerSupplier(Lazy<DeltaContactFetchHandler> fetchHandler,
                                      Lazy<DeltaContactHasMessengerHandler> messengerHandler,
                                      Lazy<DeltaContactProfilePicHandler> profilePicHandler) {
    this.fetchHandler = fetchHandler;
    this.messengerHandler = messengerHandler;
    this.profilePicHandler = profilePicHandler;
  }
}
