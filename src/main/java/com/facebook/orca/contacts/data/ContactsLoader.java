/*
 * A load captures the params and callback of that moment, submits loadLists to the background
 * executor, and stores the future in pendingLoad. Both result callbacks check whether that future
 * is still pendingLoad, so a load that was cancelled or replaced reports nothing. Each list comes
 * from a contacts cursor query, with a cap and an optional per-user filter. Every list loaded is
 * written to the ContactListsCache singleton, which all loaders share and which gives the next
 * startLoad its partial result.
 */
package com.facebook.orca.contacts.data;

import com.facebook.common.executors.DefaultExecutorService;
import com.facebook.common.executors.FbListeningScheduledExecutorService_ForUiThreadMethodAutoProvider;
import com.facebook.common.executors.ForUiThread;
import com.facebook.common.executors.ListeningExecutorService_DefaultExecutorServiceMethodAutoProvider;
import com.facebook.common.loader.FbLoader;
import com.facebook.contacts.cache.FavoriteContactsCache;
import com.facebook.contacts.data.FbContactsContract;
import com.facebook.contacts.graphql.ContactLinkType;
import com.facebook.contacts.iterator.ContactCursorsQuery;
import com.facebook.contacts.iterator.UserIterator;
import com.facebook.contacts.iterator.UserIterators;
import com.facebook.inject.InjectorLike;
import com.facebook.presence.Availability;
import com.facebook.presence.PresenceManager;
import com.facebook.user.model.User;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.google.common.collect.Maps;
import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.ListeningExecutorService;

import java.util.EnumMap;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Loads the contact lists a screen shows (favorites, top friends, online friends, ...). The lists
 * last loaded are given to the callback at once as a partial result; the contacts store is then
 * read on the background executor and the callback is told on the UI thread. Set the lists with
 * init, then set a callback and call startLoad.
 */
public class ContactsLoader {
  /** How many people a "top" list holds. */
  static final int TOP_LIST_SIZE = 15;

  /**
   * Opens the cursor-backed iterators that readUsers walks.
   */
  private final UserIterators userIterators;
  private final FavoriteContactsCache favoriteContactsCache;
  private final PresenceManager presenceManager;
  /**
   * Shared by every loader. It is written from the background executor, and its synchronized
   * methods guard it.
   */
  private final ContactListsCache contactListsCache;
  /**
   * Runs loadLists, including every cursor read and presence lookup.
   */
  private final ListeningExecutorService executorService;
  /**
   * Success and failure callbacks are posted here, so they run on the UI thread.
   */
  private final Executor uiExecutor;

  @Nullable private ContactsLoader$InitParams initParams;
  @Nullable private FbLoader.Callback<Void, ContactsLoader$Result, Throwable> callback;
  /**
   * Marks the latest load. The future callbacks compare against it by identity to decide whether
   * to report.
   */
  @Nullable private ListenableFuture<ContactsLoader$Result> pendingLoad;

  @Inject
  public ContactsLoader(
      UserIterators userIterators,
      FavoriteContactsCache favoriteContactsCache,
      PresenceManager presenceManager,
      ContactListsCache contactListsCache,
      @DefaultExecutorService ListeningExecutorService executorService,
      @ForUiThread Executor uiExecutor) {
    this.userIterators = userIterators;
    this.favoriteContactsCache = favoriteContactsCache;
    this.presenceManager = presenceManager;
    this.contactListsCache = contactListsCache;
    this.executorService = executorService;
    this.uiExecutor = uiExecutor;
  }

  /** A new loader on every call: loaders keep their own lists and callback. */
  public static ContactsLoader getInstance(InjectorLike injector) {
    // ContactListsCache.getInstance returns one shared instance, so separate loaders still see
    // each other's cached lists.
    return new ContactsLoader(
        UserIterators.getInstance(injector),
        FavoriteContactsCache.getInstance(injector),
        PresenceManager.getInstance(injector),
        ContactListsCache.getInstance(injector),
        ListeningExecutorService_DefaultExecutorServiceMethodAutoProvider.getInstance(injector),
        FbListeningScheduledExecutorService_ForUiThreadMethodAutoProvider.getInstance(injector));
  }

  public static Provider<ContactsLoader> getProvider(InjectorLike injector) {
    return new Provider_ContactsLoader__com_facebook_orca_contacts_data_ContactsLoader__INJECTED_BY_TemplateInjector(
        injector, false);
  }

  public void init(ContactsLoader$InitParams initParams) {
    // Only stored. It takes effect at the next startLoad.
    this.initParams = initParams;
  }

  public void setCallback(@Nullable FbLoader.Callback<Void, ContactsLoader$Result, Throwable> callback) {
    // Affects only loads started afterwards. A load already under way keeps the callback captured
    // when it started.
    this.callback = callback;
  }

  public void startLoad() {
    // checkState throws IllegalStateException when init was never called.
    Preconditions.checkState(initParams != null, "init must be called before startLoad");
    // Cancelling first means the previous load no longer matches pendingLoad, so its results never
    // reach any callback.
    cancelLoad();
    // Captured so that setCallback or init calls during the load do not change whom this load
    // reports to or what it loads.
    final FbLoader.Callback<Void, ContactsLoader$Result, Throwable> currentCallback = callback;
    final ContactsLoader$InitParams params = initParams;

    final ListenableFuture<ContactsLoader$Result> future = executorService.submit(
        new Callable<ContactsLoader$Result>() {
          @Override
          public ContactsLoader$Result call() {
            return loadLists(params);
          }
        });
    // Assigned before the callbacks are attached, so the identity checks in onSuccess and
    // onFailure see this future.
    pendingLoad = future;
    // With no callback the load still runs and refills the shared cache. There is just no one to
    // tell.
    if (currentCallback == null) {
      return;
    }
    currentCallback.onLoadStarted(null, future);
    // Given only when every requested list is cached. For example, with FAVORITE_FRIENDS cached
    // but ONLINE_FRIENDS not, no partial result is sent.
    ContactsLoader$Result cached = getCachedLists(params);
    if (cached != null) {
      currentCallback.onNewResult(null, cached);
    }
    Futures.addCallback(future, new FutureCallback<ContactsLoader$Result>() {
      @Override
      public void onSuccess(ContactsLoader$Result result) {
        // Fails once cancelLoad has cleared pendingLoad or a new startLoad has replaced it, and
        // the result is then dropped.
        if (pendingLoad == future) {
          pendingLoad = null;
          currentCallback.onLoadSucceeded(null, result);
        }
      }

      @Override
      public void onFailure(Throwable t) {
        if (pendingLoad == future) {
          pendingLoad = null;
          currentCallback.onLoadFailed(null, t);
        }
      }
    }, uiExecutor);
  }

  public void cancelLoad() {
    if (pendingLoad != null) {
      // cancel(false) does not interrupt a loadLists that is already running. It may still finish
      // and write the cache, but it will not report.
      pendingLoad.cancel(false);
      pendingLoad = null;
    }
  }

  /** The lists last loaded, when every one asked for was loaded before; else null. */
  @Nullable
  private ContactsLoader$Result getCachedLists(ContactsLoader$InitParams params) {
    ImmutableMap.Builder<ContactsLoader$FriendLists, ImmutableList<User>> builder =
        ImmutableMap.builder();
    for (ContactsLoader$FriendLists list : params.friendLists) {
      ImmutableList<User> users = contactListsCache.get(list);
      if (users == null) {
        // One missing list makes the whole cached result unavailable.
        return null;
      }
      builder.put(list, users);
    }
    return new ContactsLoader$Result(builder.build());
  }

  private ContactsLoader$Result loadLists(ContactsLoader$InitParams params) {
    EnumMap<ContactsLoader$FriendLists, ImmutableList<User>> lists =
        Maps.newEnumMap(ContactsLoader$FriendLists.class);
    for (ContactsLoader$FriendLists list : params.friendLists) {
      ImmutableList<User> users = loadList(list);
      // Each list is cached as soon as it is read. If a later list throws, the earlier ones stay
      // cached while the load reports a failure.
      contactListsCache.put(list, users);
      lists.put(list, users);
    }
    // The EnumMap iterates in enum declaration order, and copyOf keeps that order.
    return new ContactsLoader$Result(ImmutableMap.copyOf(lists));
  }

  private ImmutableList<User> loadList(ContactsLoader$FriendLists list) {
    switch (list) {
      case FAVORITE_FRIENDS:
        ImmutableList<User> favorites = favoriteContactsCache.getFavorites();
        // A null from the favorites cache becomes an empty list. The cache and the result then
        // hold a list, and getCachedLists counts it as loaded.
        return favorites != null ? favorites : ImmutableList.<User>of();
      case TOP_FRIENDS:
        // Friends by communication rank, highest first. The first 15 are kept with no filter.
        return readUsers(rankedQuery(ContactLinkType.FRIENDS), TOP_LIST_SIZE, null);
      case TOP_FRIENDS_ON_MESSENGER:
        // Same ranked query, but the cap counts only Messenger users. The loader scans until 15
        // pass or the cursor ends, not just the first 15 rows.
        return readUsers(rankedQuery(ContactLinkType.FRIENDS), TOP_LIST_SIZE, list);
      case TOP_PUSHABLE_FRIENDS:
        // Same ranked query, keeping up to 15 friends whose presence state is pushable.
        return readUsers(rankedQuery(ContactLinkType.FRIENDS), TOP_LIST_SIZE, list);
      case TOP_CONTACTS:
        // Uses the USERS link types, so ranked people who are not friends can also appear.
        return readUsers(rankedQuery(ContactLinkType.USERS), TOP_LIST_SIZE, null);
      case ONLINE_FRIENDS:
        // Every friend in name order is scanned with no cap. Only those whose availability is
        // AVAILABLE are kept.
        return readUsers(friendsByName(), Integer.MAX_VALUE, list);
      case ALL_FRIENDS:
        return readUsers(friendsByName(), Integer.MAX_VALUE, null);
      case OTHER_CONTACTS:
        // Contacts of the single USER link type, in name order, with no cap and no filter.
        return readUsers(
            ContactCursorsQuery.create()
                .setLinkTypes(ImmutableSet.of(ContactLinkType.USER))
                .setSortKey(FbContactsContract.SORT_NAME_KEY),
            Integer.MAX_VALUE,
            null);
      case RECENT_CALLS:
      default:
        // The app keeps no call log that this loader could read.
        return ImmutableList.of();
    }
  }

  /**
   * Only ranked contacts, sorted in descending order so the highest rank comes first and a capped
   * read keeps the top of the ranking.
   */
  private static ContactCursorsQuery rankedQuery(
      ImmutableSet<ContactLinkType> linkTypes) {
    return ContactCursorsQuery.create()
        .setLinkTypes(linkTypes)
        .setRankedOnly(true)
        .setSortKey(FbContactsContract.COMMUNICATION_RANK)
        .setSortDescending(true);
  }

  private static ContactCursorsQuery friendsByName() {
    return ContactCursorsQuery.create()
        .setLinkTypes(ContactLinkType.FRIENDS)
        .setSortKey(FbContactsContract.SORT_NAME_KEY);
  }

  /**
   * Reads up to {@code max} users the query matches; for the lists that filter (on Messenger,
   * pushable, online) only the users that pass count.
   */
  private ImmutableList<User> readUsers(
      ContactCursorsQuery query, int max, @Nullable ContactsLoader$FriendLists filter) {
    ImmutableList.Builder<User> builder = ImmutableList.builder();
    int count = 0;
    UserIterator iterator = userIterators.createIterator(query);
    try {
      // Stops when max users have passed the filter or the cursor ends. Integer.MAX_VALUE in
      // effect means read to the end.
      while (count < max && iterator.hasNext()) {
        User user = iterator.next();
        // Null users and users that fail the filter are skipped and do not count toward max.
        if (user != null && passes(user, filter)) {
          builder.add(user);
          count++;
        }
      }
    } finally {
      // Closed in finally, so the cursor is released even when next or a presence lookup throws.
      iterator.close();
    }
    return builder.build();
  }

  /**
   * A null filter keeps every user. The other cases look up presence or the Messenger flag for
   * each user read.
   */
  private boolean passes(User user, @Nullable ContactsLoader$FriendLists filter) {
    if (filter == null) {
      return true;
    }
    switch (filter) {
      case TOP_FRIENDS_ON_MESSENGER:
        return user.isMessengerUser();
      case TOP_PUSHABLE_FRIENDS:
        return presenceManager.getPresenceState(user.getUserKey()).isPushable();
      case ONLINE_FRIENDS:
        return presenceManager.getPresenceState(user.getUserKey()).getAvailability()
            == Availability.AVAILABLE;
      // Lists with no filter of their own keep every user.
      default:
        return true;
    }
  }
}
