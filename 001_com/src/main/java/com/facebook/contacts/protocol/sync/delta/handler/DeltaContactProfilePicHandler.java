/*
 * Serves the profile-picture kind of contacts delta for the current user, though its hooks leave
 * contacts as they are. It reads the actor id from the profile-pic payload, returns null from
 * updateContact and does nothing in handleUpdatedContact. getInstance keeps one object per user
 * scope in that scope's object map under a private static key, building it with create on a miss.
 * getLazy returns a wrapper that calls getInstance on first get.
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
public class DeltaContactProfilePicHandler extends ContactsDeltaHandler {
  // Key of this handler in the user scope's object map
  private static volatile Object scopeKey;

  private static DeltaContactProfilePicHandler create(InjectorLike injectorLike) {
    return new DeltaContactProfilePicHandler(UpdatedContactsCache.getInstance(injectorLike));
  }

  @Inject
  public DeltaContactProfilePicHandler(
      UpdatedContactsCache updatedContactsCache) {
    super(updatedContactsCache);
  }

  @Override
  public Long getActorFbId(DeltaContactWrapper delta) {
    return delta.getDeltaContactProfilePic().actorFbId;
  }

  @Override
  @Nullable
  protected Contact updateContact(final Contact contact, DeltaWithSequenceId<DeltaContactWrapper> deltaWithSeq) {
    // Returns null for every delta, whatever the contact holds, and never builds a new contact.
    return null;
  }

  @Override
  protected void handleUpdatedContact(@Nullable Contact newContact, DeltaWithSequenceId<DeltaContactWrapper> deltaWithSeq) {
    // No-op
  }

public static Lazy<DeltaContactProfilePicHandler> getLazy(InjectorLike injector) {
  // The wrapper captures the injector now and does the scoped lookup only on its first get.
  return new Lazy_DeltaContactProfilePicHandler__com_facebook_contacts_protocol_sync_delta_handler_DeltaContactProfilePicHandler__INJECTED_BY_TemplateInjector(injector);
}

// Returns the instance for the current user scope, creating it on first use.
public static DeltaContactProfilePicHandler getInstance(InjectorLike injector) {
    if (scopeKey == null) {
      synchronized (DeltaContactProfilePicHandler.class) {
        if (scopeKey == null) {
          scopeKey = new Object();
        }
      }
    }

    ScopeSet $scopeSet = ScopeSet.get();

    final UserScope userScope = injector.getInstance(UserScope.class);
    final Context $context = injector.getInjector().getScopeAwareInjector().getContext();
    // Without a context the user scope cannot be found, so the call fails with
    // ProvisioningException before the map is read.
    if ($context == null) {
      throw new ProvisioningException("Called user scoped provider outside of context scope");
    }

    UserScopeInfo userScopeInfo = userScope.getScopeInfo($context);

    try {
      final ConcurrentMap<Object, Object> userScopedObjects = userScopeInfo.getScopedObjects();
      final Object currentScopedObject = userScopedObjects.get(scopeKey);

      if (currentScopedObject == UserScope.NULL_OBJECT) {
        return null;
      }

      else if (currentScopedObject != null) {
        return (DeltaContactProfilePicHandler) currentScopedObject;
      }

      else {
        // Module scope 4 is set only while the handler is built and stored; the earlier value is
        // restored in the finally, even when create throws.
        final byte $previousModuleScope = $scopeSet.enterScope((byte) 4);

        try {
          final InjectorThreadStack $threadStack = userScope.enterScope(userScopeInfo);
          DeltaContactProfilePicHandler instance;

          try {
            instance = create(injector);
          } finally {
            // Leaving the user scope in a finally keeps a failing create from leaving this user's
            // scope entered on the thread.
            userScope.exitScope($threadStack);
          }

          if (instance == null) {
            final DeltaContactProfilePicHandler existingInScope = (DeltaContactProfilePicHandler) userScopedObjects.putIfAbsent(scopeKey, UserScope.NULL_OBJECT);
            if (existingInScope != null) return existingInScope;
          }

          else {
            // If another thread stored a handler between the get and here, that handler wins and
            // the freshly built one is dropped.
            final DeltaContactProfilePicHandler existingInScope = (DeltaContactProfilePicHandler) userScopedObjects.putIfAbsent(scopeKey, instance);
            if (existingInScope != null) return existingInScope;
          }

          return instance;
        } finally {
          $scopeSet.exitScope($previousModuleScope);
        }
      }
    } finally {
      userScopeInfo.release();
    }
  }
}
