/*
 * Handles the contact-fetch kind of contacts delta for the current user. It reads the actor id
 * from the delta's fetch payload, but leaves the contact unchanged and does nothing once the
 * update is handled. It plugs into ContactsDeltaHandler by overriding three hooks. Each user scope
 * holds one instance, which getInstance finds or builds under a private static key, and getLazy
 * returns a wrapper that postpones that lookup until first use.
 */
package com.facebook.contacts.protocol.sync.delta.handler;

import android.content.Context;

import com.facebook.auth.userscope.UserScope;
import com.facebook.auth.userscope.UserScopeInfo;
import com.facebook.auth.userscope.UserScoped;
import com.facebook.contacts.graphql.Contact;
import com.facebook.contacts.protocol.sync.delta.UpdatedContactsCache;
import com.facebook.contacts.protocol.sync.delta.handlerbase.ContactsDeltaHandler;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.Lazy;
import com.facebook.inject.ProvisioningException;
import com.facebook.inject.ScopeSet;
import com.facebook.messaging.contactsync.model.thrift.DeltaContactWrapper;
import com.facebook.sync.delta.DeltaWithSequenceId;

import java.util.concurrent.ConcurrentMap;

import javax.annotation.Nullable;
import javax.inject.Inject;

@UserScoped
public class DeltaContactFetchHandler extends ContactsDeltaHandler {
  // Key of this handler in the user scope's object map
  private static volatile Object scopeKey;

  private static DeltaContactFetchHandler create(InjectorLike injectorLike) {
    return new DeltaContactFetchHandler(UpdatedContactsCache.getInstance(injectorLike));
  }

  @Inject
  public DeltaContactFetchHandler(
      UpdatedContactsCache updatedContactsCache) {
    super(updatedContactsCache);
  }

  @Override
  public Long getActorFbId(DeltaContactWrapper delta) {
    return delta.getDeltaContactFetch().actorFbId;
  }

  @Override
  protected Contact updateContact(final Contact contact, DeltaWithSequenceId<DeltaContactWrapper> deltaWithSeq) {
    // Returns the very object it was given, with no field changed and nothing written anywhere.
    return contact;
  }

  @Override
  protected void handleUpdatedContact(@Nullable Contact newContact, DeltaWithSequenceId<DeltaContactWrapper> deltaWithSeq) {
    // No-op
  }

public static Lazy<DeltaContactFetchHandler> getLazy(InjectorLike injector) {
  return new Lazy_DeltaContactFetchHandler__com_facebook_contacts_protocol_sync_delta_handler_DeltaContactFetchHandler__INJECTED_BY_TemplateInjector(injector);
}

// Returns the instance for the current user scope, creating it on first use.
public static DeltaContactFetchHandler getInstance(InjectorLike injector) {
    // The key is checked twice, around the class lock, on a volatile field, so threads racing on
    // first use all end up with one key object; two keys would let one user scope store two
    // separate handlers.
    if (scopeKey == null) {
      synchronized (DeltaContactFetchHandler.class) {
        if (scopeKey == null) {
          scopeKey = new Object();
        }
      }
    }

    ScopeSet $scopeSet = ScopeSet.get();

    final UserScope userScope = injector.getInstance(UserScope.class);
    final Context $context = injector.getInjector().getScopeAwareInjector().getContext();
    if ($context == null) {
      throw new ProvisioningException("Called user scoped provider outside of context scope");
    }

    UserScopeInfo userScopeInfo = userScope.getScopeInfo($context);

    try {
      final ConcurrentMap<Object, Object> userScopedObjects = userScopeInfo.getScopedObjects();
      // An entry equal to UserScope.NULL_OBJECT yields null, and any other non-null entry is the
      // stored handler; only a missing entry leads to building one.
      final Object currentScopedObject = userScopedObjects.get(scopeKey);

      if (currentScopedObject == UserScope.NULL_OBJECT) {
        return null;
      }

      else if (currentScopedObject != null) {
        return (DeltaContactFetchHandler) currentScopedObject;
      }

      else {
        final byte $previousModuleScope = $scopeSet.enterScope((byte) 4);

        try {
          final InjectorThreadStack $threadStack = userScope.enterScope(userScopeInfo);
          DeltaContactFetchHandler instance;

          try {
            instance = create(injector);
          } finally {
            userScope.exitScope($threadStack);
          }

          if (instance == null) {
            final DeltaContactFetchHandler existingInScope = (DeltaContactFetchHandler) userScopedObjects.putIfAbsent(scopeKey, UserScope.NULL_OBJECT);
            if (existingInScope != null) return existingInScope;
          }

          else {
            // putIfAbsent keeps whichever handler was stored first. For example, threads A and B
            // both miss at the get and both build a handler; A's putIfAbsent returns null, so A
            // returns its own, while B's returns A's handler and B returns that, so both callers
            // share one object.
            final DeltaContactFetchHandler existingInScope = (DeltaContactFetchHandler) userScopedObjects.putIfAbsent(scopeKey, instance);
            if (existingInScope != null) return existingInScope;
          }

          return instance;
        } finally {
          $scopeSet.exitScope($previousModuleScope);
        }
      }
    } finally {
      // Runs on every path, including the early returns above, so each getScopeInfo call is
      // matched by one release.
      userScopeInfo.release();
    }
  }
}
