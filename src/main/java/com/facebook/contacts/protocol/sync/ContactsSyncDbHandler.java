/*
 * Keeps one handler per user scope through getInstance and applies sync deltas to the contacts
 * database through handleDelta. getInstance looks up the instance in the scope's instance map
 * under a shared key, building it inside the user scope on first use. handleDelta passes each
 * delta to the handler that the delta handler supplier picks for it, then stores the delta's
 * sequence id as a property, all inside one database transaction. getSequenceId reads that
 * property back, giving -1 before any id has been stored.
 */
package com.facebook.contacts.protocol.sync;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;

import com.facebook.auth.userscope.UserScope;
import com.facebook.auth.userscope.UserScopeInfo;
import com.facebook.auth.userscope.UserScoped;
import com.facebook.contacts.database.ContactsDatabaseSupplier;
import com.facebook.contacts.database.DbContactsPropertyUtil;
import com.facebook.contacts.graphql.Contact;
import com.facebook.contacts.protocol.sync.delta.ContactsDeltaHandlerSupplier;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ProvisioningException;
import com.facebook.inject.ScopeSet;
import com.facebook.messaging.contactsync.model.thrift.DeltaContactWrapper;
import com.facebook.sync.SyncDbHandler;
import com.facebook.sync.delta.DeltaWithSequenceId;
import com.google.common.collect.ImmutableMap;

import java.util.concurrent.ConcurrentMap;

import javax.inject.Inject;

/**
 * Applies contacts sync deltas to the contacts database: each delta goes to its handler and the
 * queue's sequence id moves to the delta's, in one transaction. One instance per user scope.
 */
@UserScoped
public class ContactsSyncDbHandler
    implements SyncDbHandler<ImmutableMap<String, Contact>, DeltaContactWrapper> {
  /**
   * Property key under which the sequence id of the last handled delta is stored.
   */
  private static final String SEQUENCE_ID = "contacts_sync_sequence_id";

  /**
   * Identity key into each user scope's instance map, made once and shared by all scopes.
   */
  private static volatile Object scopeKey;

  private final ContactsDeltaHandlerSupplier deltaHandlerSupplier;
  private final DbContactsPropertyUtil propertyUtil;
  private final ContactsDatabaseSupplier databaseSupplier;

  private static ContactsSyncDbHandler createInstance(InjectorLike injector) {
    return new ContactsSyncDbHandler(
        ContactsDeltaHandlerSupplier.getInstance(injector),
        DbContactsPropertyUtil.getInstance(injector),
        injector.getInstance(ContactsDatabaseSupplier.class));
  }

  /**
   * Returns the instance of the current user scope, creating it on first use.
   */
  public static ContactsSyncDbHandler getInstance(InjectorLike injector) {
    // Double-checked creation: the volatile field lets a thread that already sees the key skip the
    // lock, and the second check inside the lock stops two threads from making two keys.
    if (scopeKey == null) {
      synchronized (ContactsSyncDbHandler.class) {
        if (scopeKey == null) {
          scopeKey = new Object();
        }
      }
    }
    ScopeSet scopeSet = ScopeSet.get();
    UserScope userScope = injector.getInstance(UserScope.class);
    Context context = injector.getScopeAwareInjector().getInjectorThreadStack().getContext();
    // The user scope is entered from this context, so provisioning fails here when there is none.
    if (context == null) {
      throw new ProvisioningException("Called user scoped provider outside of context scope");
    }
    UserScopeInfo scopeInfo = userScope.enterScope(context);
    try {
      ConcurrentMap instances = scopeInfo.getScopedInstances();
      Object instance = instances.get(scopeKey);
      // A scope whose build once gave null holds NULL_INSTANCE, so later calls return null without
      // building again.
      if (instance == UserScope.NULL_INSTANCE) {
        return null;
      }
      if (instance == null) {
        // Scope 4 of the scope set is entered only for the build, and the finally block restores
        // the previous scope even if the build throws.
        byte previousScope = scopeSet.enterScope((byte) 4);
        try {
          InjectorThreadStack threadStack = userScope.enterScope(scopeInfo);
          ContactsSyncDbHandler created;
          try {
            created = createInstance(injector);
          } finally {
            userScope.exitScope(threadStack);
          }
          if (created == null) {
            // putIfAbsent settles a race between two threads building at once: if another thread
            // stored first, its instance is returned and this one is dropped.
            instance = instances.putIfAbsent(scopeKey, UserScope.NULL_INSTANCE);
          } else {
            instance = instances.putIfAbsent(scopeKey, created);
          }
          // A null from putIfAbsent means this thread's value went in, so the one just built is
          // returned.
          if (instance == null) {
            instance = created;
          }
        } finally {
          scopeSet.exitScope(previousScope);
        }
      }
      return (ContactsSyncDbHandler) instance;
    } finally {
      // Releases the entered scope info on every path, including the early null return and a
      // thrown exception.
      scopeInfo.release();
    }
  }

  @Inject
  public ContactsSyncDbHandler(
      ContactsDeltaHandlerSupplier deltaHandlerSupplier,
      DbContactsPropertyUtil propertyUtil,
      ContactsDatabaseSupplier databaseSupplier) {
    this.deltaHandlerSupplier = deltaHandlerSupplier;
    this.propertyUtil = propertyUtil;
    this.databaseSupplier = databaseSupplier;
  }

  @Override
  public long getSequenceId() {
    // Gives -1 when no sequence id has been stored yet.
    return propertyUtil.getLong(SEQUENCE_ID, -1L);
  }

  @Override
  public Bundle handleDelta(
      ImmutableMap<String, Contact> prefetchedContacts,
      DeltaWithSequenceId<DeltaContactWrapper> delta) {
    SQLiteDatabase db = databaseSupplier.getDatabase();
    db.beginTransaction();
    try {
      Bundle result =
          deltaHandlerSupplier.getHandler(delta.delta).handleDelta(prefetchedContacts, delta);
      // Stored only after the handler returns, so a handler that throws leaves the stored sequence
      // id unchanged.
      propertyUtil.putLong(SEQUENCE_ID, delta.sequenceId);
      db.setTransactionSuccessful();
      return result;
    } finally {
      // If setTransactionSuccessful was not reached, as when the handler or putLong throws, ending
      // the transaction rolls back the database changes.
      db.endTransaction();
    }
  }
}
