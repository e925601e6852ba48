/*
 * Entry point for contact sync payloads. It passes a payload's deltas and first sequence id to the
 * shared SyncPayloadHandler, together with this package's ensured-data fetcher, database handler
 * and handler supplier. It also passes itself as the callback for the start and end of the sync.
 * At the start it empties the in-memory contacts cache. At the end it takes the contacts gathered
 * in UpdatedContactsCache, clears that cache and hands the list to every registered listener. One
 * instance exists per user scope.
 */
package com.facebook.contacts.protocol.sync.delta;

import android.content.Context;

import com.facebook.auth.userscope.UserScope;
import com.facebook.auth.userscope.UserScopeInfo;
import com.facebook.auth.userscope.UserScoped;
import com.facebook.contacts.cache.ContactsCache;
import com.facebook.contacts.graphql.Contact;
import com.facebook.contacts.protocol.sync.ContactsSyncDbHandler;
import com.facebook.contacts.protocol.sync.ContactsUpdatesListener;
import com.facebook.contacts.protocol.sync.STATICDI_MULTIBIND_PROVIDER$ContactsUpdatesListener;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ProvisioningException;
import com.facebook.inject.ScopeSet;
import com.facebook.messaging.contactsync.model.thrift.ContactSyncPayload;
import com.facebook.messaging.contactsync.model.thrift.DeltaContactWrapper;
import com.facebook.sync.delta.DeltasWithSequenceIdsFactory$DeltaNoOpSniffer;
import com.facebook.sync.delta.SyncPayloadHandler;
import com.facebook.sync.delta.SyncPayloadHandler$SyncPayloadHandlerCallback;
import com.facebook.sync.model.IrisQueueTypes;
import com.google.common.collect.ImmutableList;

import java.util.Set;
import java.util.concurrent.ConcurrentMap;

import javax.inject.Inject;

@UserScoped
public class ContactsSyncPayloadHandler implements SyncPayloadHandler$SyncPayloadHandlerCallback {
  /**
   * Per-class key into each user scope's instance map, set once under the class lock and published
   * through volatile.
   */
  private static volatile Object scopeKey;

  // No contact delta is treated as a no-op or carries its own sequence id.
  private final DeltasWithSequenceIdsFactory$DeltaNoOpSniffer<DeltaContactWrapper> noOpSniffer =
      new DeltasWithSequenceIdsFactory$DeltaNoOpSniffer<DeltaContactWrapper>() {
        @Override
        public Integer getSequenceId(DeltaContactWrapper actualData) {
          return null;
        }

        @Override
        public boolean isNoOp(DeltaContactWrapper actualData) {
          // Returning false means every contact delta is passed on to its handler.
          return false;
        }
      };

  private final ContactsCache contactsCache;
  private final ContactsDeltaEnsuredDataFetcher dataFetcher;
  private final ContactsSyncDbHandler dbHandler;
  private final ContactsDeltaHandlerSupplier handlerSupplier;
  /**
   * Set of all ContactsUpdatesListener bindings, supplied by the multibind provider; it may be
   * empty.
   */
  private final Set<ContactsUpdatesListener> listeners;
  private final SyncPayloadHandler syncPayloadHandler;
  private final UpdatedContactsCache updatedContactsCache;

  /**
   * Each dependency's getInstance runs while this user's scope is entered, so the fetcher,
   * supplier and caches are the same user's instances that the other classes here receive.
   */
  private static ContactsSyncPayloadHandler createInstance(InjectorLike injector) {
    return new ContactsSyncPayloadHandler(
        ContactsCache.getInstance(injector),
        ContactsDeltaEnsuredDataFetcher.getInstance(injector),
        ContactsSyncDbHandler.getInstance(injector),
        ContactsDeltaHandlerSupplier.getInstance(injector),
        STATICDI_MULTIBIND_PROVIDER$ContactsUpdatesListener.getSet(injector),
        SyncPayloadHandler.getInstance(injector),
        UpdatedContactsCache.getInstance(injector));
  }

  /**
   * Returns the instance of the current user scope, creating it on first use.
   */
  public static ContactsSyncPayloadHandler getInstance(InjectorLike injector) {
    if (scopeKey == null) {
      synchronized (ContactsSyncPayloadHandler.class) {
        if (scopeKey == null) {
          scopeKey = new Object();
        }
      }
    }
    ScopeSet scopeSet = ScopeSet.get();
    UserScope userScope = injector.getInstance(UserScope.class);
    Context context = injector.getScopeAwareInjector().getInjectorThreadStack().getContext();
    // Outside a context no user scope can be found, so provisioning fails.
    if (context == null) {
      throw new ProvisioningException("Called user scoped provider outside of context scope");
    }
    UserScopeInfo scopeInfo = userScope.enterScope(context);
    try {
      ConcurrentMap instances = scopeInfo.getScopedInstances();
      Object instance = instances.get(scopeKey);
      if (instance == UserScope.NULL_INSTANCE) {
        return null;
      }
      if (instance == null) {
        byte previousScope = scopeSet.enterScope((byte) 4);
        try {
          InjectorThreadStack threadStack = userScope.enterScope(scopeInfo);
          ContactsSyncPayloadHandler created;
          try {
            created = createInstance(injector);
          } finally {
            userScope.exitScope(threadStack);
          }
          if (created == null) {
            // putIfAbsent makes a concurrent creator's instance win over the one just built.
            instance = instances.putIfAbsent(scopeKey, UserScope.NULL_INSTANCE);
          } else {
            instance = instances.putIfAbsent(scopeKey, created);
          }
          if (instance == null) {
            instance = created;
          }
        } finally {
          scopeSet.exitScope(previousScope);
        }
      }
      return (ContactsSyncPayloadHandler) instance;
    } finally {
      scopeInfo.release();
    }
  }

  @Inject
  public ContactsSyncPayloadHandler(
      ContactsCache contactsCache,
      ContactsDeltaEnsuredDataFetcher dataFetcher,
      ContactsSyncDbHandler dbHandler,
      ContactsDeltaHandlerSupplier handlerSupplier,
      Set<ContactsUpdatesListener> listeners,
      SyncPayloadHandler syncPayloadHandler,
      UpdatedContactsCache updatedContactsCache) {
    this.contactsCache = contactsCache;
    this.dataFetcher = dataFetcher;
    this.dbHandler = dbHandler;
    this.handlerSupplier = handlerSupplier;
    this.listeners = listeners;
    this.syncPayloadHandler = syncPayloadHandler;
    this.updatedContactsCache = updatedContactsCache;
  }

  /**
   * The framework receives the parts it needs: the fetcher resolves contacts, the supplier picks a
   * handler per delta, the database handler is passed to it, and this object receives the start
   * and end callbacks. firstDeltaSeqId is unboxed, so a payload without it throws a
   * NullPointerException.
   */
  public void handlePayload(ContactSyncPayload syncPayload) {
    syncPayloadHandler.handleDeltas(
        IrisQueueTypes.CONTACTS_QUEUE_TYPE,
        syncPayload.deltas,
        syncPayload.firstDeltaSeqId.longValue(),
        noOpSniffer,
        dataFetcher,
        dbHandler,
        handlerSupplier,
        this);
  }

  @Override
  public void onSyncStart() {
    // The ensured-data fetcher checks this cache before the database, so clearing it makes lookups
    // during this sync read from the database and refill the cache.
    contactsCache.clear();
  }

  @Override
  public void onSyncComplete() {
    // The immutable copy is taken before clear, so listeners still receive the contacts. When
    // nothing was updated, each listener is still called, with an empty list.
    ImmutableList<Contact> contacts = updatedContactsCache.getContacts();
    updatedContactsCache.clear();

    // Every listener receives the same immutable list, one after another on this thread.
    for (ContactsUpdatesListener listener : listeners) {
      listener.handleContacts(contacts);
    }
  }
}
