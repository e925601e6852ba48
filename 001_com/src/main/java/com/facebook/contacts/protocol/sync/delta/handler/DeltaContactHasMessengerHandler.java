/*
 * Applies the has-Messenger kind of contacts delta for the current user. When the flag in the
 * delta differs from the contact's, it builds a copy carrying the new flag and writes that copy to
 * the database at once. updateContact does the comparison and the write, and returns null when
 * nothing changed. handleUpdatedContact puts any non-null contact it receives into ContactsCache.
 * One instance lives per user scope, found or built by getInstance, and getLazy defers that lookup
 * to first use.
 */
package com.facebook.contacts.protocol.sync.delta.handler;

import android.content.Context;

import com.facebook.auth.userscope.UserScope;
import com.facebook.auth.userscope.UserScopeInfo;
import com.facebook.auth.userscope.UserScoped;
import com.facebook.contacts.cache.ContactsCache;
import com.facebook.contacts.data.DbInsertContactHandler;
import com.facebook.contacts.graphql.Contact;
import com.facebook.contacts.graphql.ContactBuilder;
import com.facebook.contacts.protocol.sync.delta.UpdatedContactsCache;
import com.facebook.contacts.protocol.sync.delta.handlerbase.ContactsDeltaHandler;
import com.facebook.fbservice.results.DataFreshnessResult;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.Lazy;
import com.facebook.inject.ProvisioningException;
import com.facebook.inject.ScopeSet;
import com.facebook.messaging.contactsync.model.thrift.DeltaContactWrapper;
import com.facebook.sync.delta.DeltaWithSequenceId;
import com.google.common.base.Objects;

import java.util.concurrent.ConcurrentMap;

import javax.annotation.Nullable;
import javax.inject.Inject;

@UserScoped
public class DeltaContactHasMessengerHandler extends ContactsDeltaHandler {
  // Key of this handler in the user scope's object map
  private static volatile Object scopeKey;
  /**
   * Read only by handleUpdatedContact, for the in-memory copy of changed contacts.
   */
  private final ContactsCache contactsCache;
  /**
   * Used only by updateContact to persist the rebuilt contact.
   */
  private final DbInsertContactHandler dbInsertContactHandler;

  private static DeltaContactHasMessengerHandler create(InjectorLike injectorLike) {
    return new DeltaContactHasMessengerHandler(ContactsCache.getInstance(injectorLike), DbInsertContactHandler.getInstance(injectorLike), UpdatedContactsCache.getInstance(injectorLike));
  }

  @Inject
  public DeltaContactHasMessengerHandler(
      ContactsCache contactsCache,
      DbInsertContactHandler dbInsertContactHandler,
      UpdatedContactsCache updatedContactsCache) {
    super(updatedContactsCache);
    this.contactsCache = contactsCache;
    this.dbInsertContactHandler = dbInsertContactHandler;
  }

  @Override
  public Long getActorFbId(DeltaContactWrapper delta) {
    return delta.getDeltaContactHasMessenger().actorFbId;
  }

  @Override
  @Nullable
  protected Contact updateContact(final Contact contact, DeltaWithSequenceId<DeltaContactWrapper> deltaWithSeq) {
    Contact updatedContact = null;
    final Boolean hasMessenger = deltaWithSeq.delta.getDeltaContactHasMessenger().hasMessenger;
    // Objects.equal compares with equals and counts two nulls as equal. For example, a contact
    // whose hasMessenger() is false and a delta saying true give a rebuilt copy set to true, while
    // true on both sides leaves updatedContact null and writes nothing.
    if (!Objects.equal(hasMessenger, contact.hasMessenger())) {
      updatedContact = new ContactBuilder(contact).setHasMessenger(hasMessenger).build();
      // Explicitly write contact to DB.
      dbInsertContactHandler.insertContact(updatedContact, DataFreshnessResult.FROM_SERVER);
    }
    // Null means the flag already matched; a non-null result is the copy that was just inserted
    // into the database.
    return updatedContact;
  }

  @Override
  protected void handleUpdatedContact(@Nullable Contact newContact, DeltaWithSequenceId<DeltaContactWrapper> deltaWithSeq) {
    // Skipping null means ContactsCache only ever receives a real contact from this method.
    if (newContact != null) {
      contactsCache.putContact(newContact);
    }
  }

public static Lazy<DeltaContactHasMessengerHandler> getLazy(InjectorLike injector) {
  return new Lazy_DeltaContactHasMessengerHandler__com_facebook_contacts_protocol_sync_delta_handler_DeltaContactHasMessengerHandler__INJECTED_BY_TemplateInjector(injector);
}

// Returns the instance for the current user scope, creating it on first use.
public static DeltaContactHasMessengerHandler getInstance(InjectorLike injector) {
    if (scopeKey == null) {
      synchronized (DeltaContactHasMessengerHandler.class) {
        if (scopeKey == null) {
          scopeKey = new Object();
        }
      }
    }

    ScopeSet $scopeSet = ScopeSet.get();

    final UserScope userScope = injector.getInstance(UserScope.class);
    final Context $context = injector.getInjector().getScopeAwareInjector().getContext();
    // A user-scoped object needs a context to find its scope, so a null context fails with
    // ProvisioningException before any lookup.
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
        return (DeltaContactHasMessengerHandler) currentScopedObject;
      }

      else {
        final byte $previousModuleScope = $scopeSet.enterScope((byte) 4);

        try {
          final InjectorThreadStack $threadStack = userScope.enterScope(userScopeInfo);
          DeltaContactHasMessengerHandler instance;

          try {
            // create pulls ContactsCache, DbInsertContactHandler and UpdatedContactsCache from the
            // injector while this user's scope is entered, and exitScope in the finally runs even
            // if one of them throws.
            instance = create(injector);
          } finally {
            userScope.exitScope($threadStack);
          }

          if (instance == null) {
            final DeltaContactHasMessengerHandler existingInScope = (DeltaContactHasMessengerHandler) userScopedObjects.putIfAbsent(scopeKey, UserScope.NULL_OBJECT);
            if (existingInScope != null) return existingInScope;
          }

          else {
            // When a concurrent caller stored its handler first, that one is returned and this one
            // is dropped, so one user scope never hands out two objects.
            final DeltaContactHasMessengerHandler existingInScope = (DeltaContactHasMessengerHandler) userScopedObjects.putIfAbsent(scopeKey, instance);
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
