/*
 * Resolves the contact behind each incoming contact delta, as the ensured-data step of the shared
 * delta sync code. For each delta it asks the handler supplier for that delta's handler to read
 * the actor id. It then looks the contact up in the in-memory contacts cache, then in the
 * database. Ids found in neither place are gathered and fetched from the server in one batch at
 * the end. One instance is created lazily per user scope and reused by later calls within that
 * scope.
 */
package com.facebook.contacts.protocol.sync.delta;

import android.content.Context;

import com.facebook.auth.userscope.UserScope;
import com.facebook.auth.userscope.UserScopeInfo;
import com.facebook.auth.userscope.UserScoped;
import com.facebook.contacts.cache.ContactsCache;
import com.facebook.contacts.data.DbFetchContactHandler;
import com.facebook.contacts.graphql.Contact;
import com.facebook.contacts.protocol.sync.connection.ContactsSyncWebFetcher;
import com.facebook.contacts.server.FetchContactResult;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ProvisioningException;
import com.facebook.inject.ScopeSet;
import com.facebook.messaging.contactsync.model.thrift.DeltaContactWrapper;
import com.facebook.sync.analytics.SyncAnalyticsLogger;
import com.facebook.sync.delta.DeltaEnsuredDataFetcher;
import com.facebook.sync.delta.DeltaWithSequenceId;
import com.facebook.sync.model.IrisQueueTypes;
import com.facebook.user.model.UserKey;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentMap;

import javax.annotation.Nullable;
import javax.inject.Inject;

@UserScoped
public class ContactsDeltaEnsuredDataFetcher implements DeltaEnsuredDataFetcher {
  /**
   * Key under which this class's instance is stored in each user scope's instance map. It is
   * created once and shared by all scopes; it is volatile so the double-checked lock below
   * publishes it to other threads.
   */
  private static volatile Object scopeKey;
  private final ContactsCache contactsCache;
  private final ContactsDeltaHandlerSupplier deltaHandlerSupplier;
  private final ContactsSyncWebFetcher webFetcher;
  private final DbFetchContactHandler dbFetchContactHandler;
  private final SyncAnalyticsLogger analyticsLogger;

  private static ContactsDeltaEnsuredDataFetcher createInstance(InjectorLike injector) {
    return new ContactsDeltaEnsuredDataFetcher(
        ContactsCache.getInstance(injector),
        ContactsDeltaHandlerSupplier.getInstance(injector),
        ContactsSyncWebFetcher.getInstance(injector),
        DbFetchContactHandler.getInstance(injector),
        SyncAnalyticsLogger.getInstance(injector));
  }

  /**
   * Returns the instance of the current user scope, creating it on first use.
   */
  public static ContactsDeltaEnsuredDataFetcher getInstance(InjectorLike injector) {
    if (scopeKey == null) {
      synchronized (ContactsDeltaEnsuredDataFetcher.class) {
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
          // Dependencies are resolved inside this user's scope, so they are the same user's
          // instances.
          InjectorThreadStack threadStack = userScope.enterScope(scopeInfo);
          ContactsDeltaEnsuredDataFetcher created;
          try {
            created = createInstance(injector);
          } finally {
            userScope.exitScope(threadStack);
          }
          if (created == null) {
            // putIfAbsent settles a race: if another thread stored an instance first, that one is
            // returned and the instance just built is dropped.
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
      return (ContactsDeltaEnsuredDataFetcher) instance;
    } finally {
      // Pairs with enterScope above and runs even if creation throws.
      scopeInfo.release();
    }
  }

  /**
   * The raw list is passed to a typed parameter unchecked, so items that are not
   * DeltaWithSequenceId of DeltaContactWrapper fail with a ClassCastException inside the loop.
   */
  @Override
  public ImmutableMap<String, Contact> fetchEnsuredData(List data) {
    return resolveContacts(data);
  }

  @Inject
  public ContactsDeltaEnsuredDataFetcher(
      ContactsCache contactsCache,
      ContactsDeltaHandlerSupplier deltaHandlerSupplier,
      ContactsSyncWebFetcher webFetcher,
      DbFetchContactHandler dbFetchContactHandler,
      SyncAnalyticsLogger analyticsLogger) {
    this.contactsCache = contactsCache;
    this.deltaHandlerSupplier = deltaHandlerSupplier;
    this.webFetcher = webFetcher;
    this.dbFetchContactHandler = dbFetchContactHandler;
    this.analyticsLogger = analyticsLogger;
  }

  /**
   * Resolves the contact of each delta from the local cache, falling back to the database.
   * Contacts found in neither are fetched from the server; for deltas other than types 1 and 3,
   * such a miss is also logged to the analytics logger.
   * @return An ImmutableMap of contact ids to the resolved contacts
   */
  public ImmutableMap<String, Contact> resolveContacts(
      List<DeltaWithSequenceId<DeltaContactWrapper>> deltaItems) {
    Map<String, Contact> result = Maps.newHashMap();

    // This set also deduplicates: once an id misses, later deltas for that id skip the local
    // lookup. For example, two type 2 deltas for an id absent from both cache and database add the
    // id once but log twice, because logging runs on every miss.
    Set<String> unfetchedIds = Sets.newHashSet();
    for (DeltaWithSequenceId<DeltaContactWrapper> wrappedItem : deltaItems) {
      DeltaContactWrapper item = wrappedItem.delta;
      // getHandler throws for any type other than 1, 2 or 3, so one unsupported delta aborts the
      // whole batch.
      String contactId = deltaHandlerSupplier.getHandler(item).getActorFbId(item).toString();
      // Deltas of types 1 and 3 skip the cache and database lookup.
      int deltaType = item.getDeltaType();
      // Types 1 and 3 therefore always end up in unfetchedIds and are taken from the server, and
      // they are never logged as missing.
      Contact contact = null;
      if (deltaType != 1 &&
          deltaType != 3 &&
          !unfetchedIds.contains(contactId)) {
        contact = fetchContact(UserKey.fromFbId(contactId));
      }

      if (contact == null) {
        unfetchedIds.add(contactId);
        if (deltaType != 1 &&
            deltaType != 3) {
          analyticsLogger.logMissingEnsuredData(
              IrisQueueTypes.CONTACTS_QUEUE_TYPE, item.getDeltaType(), wrappedItem.sequenceId);
        }
      } else {
        result.put(contactId, contact);
      }
    }

    // The server is queried only when something missed locally, with all missing ids in one
    // request. putAll lets a server result replace a local one for the same id, as when a type 2
    // delta found X locally and a later type 1 delta queued X. Ids the server does not return get
    // no entry.
    if (!unfetchedIds.isEmpty()) {
      Map<String, Contact> webResults = webFetcher.fetchContacts(ImmutableSet.copyOf(unfetchedIds));
      result.putAll(webResults);
    }

    return ImmutableMap.copyOf(result);
  }

  /**
   * Fetches a contact from the local cache, or from the database if it isn't available in the
   * cache. A contact found in the database is put into the cache.
   * @param userKey The UserKey to fetch
   * @return The contact from the cache/DB. Will be null if it doesn't exist in either.
   */
  @Nullable
  private Contact fetchContact(UserKey userKey) {
    // A database hit is put into the cache, so later deltas in the same batch for that id are
    // served from the cache.
    Contact contact = contactsCache.getContact(userKey);
    if (contact == null) {
      FetchContactResult fetchContactResult = dbFetchContactHandler.fetchContact(userKey);
      // EMPTY is a sentinel compared by identity; any other result is taken to hold a contact.
      if (fetchContactResult != FetchContactResult.EMPTY) {
        contact = fetchContactResult.getContact();
        contactsCache.putContact(contact);
      }
    }
    return contact;
  }
}
