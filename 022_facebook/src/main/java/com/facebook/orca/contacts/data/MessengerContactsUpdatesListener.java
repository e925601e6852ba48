/*
 * Applies synced contact updates to users the local thread database already holds. Contacts are
 * converted to users keyed by UserKey, and the database is asked which of those keys it stores.
 * Only those users are rewritten to the database, pushed to the in-memory cache, sent to
 * UserInfoSubscriptionManager subscribers and announced by a broadcast. Contacts for users that
 * are not stored are dropped. One instance is kept per user scope, in that scope's instance map
 * under a static key that is created once.
 */
package com.facebook.orca.contacts.data;

import android.content.Context;

import com.facebook.auth.module.UserScopeMethodAutoProvider;
import com.facebook.auth.userscope.UserScope;
import com.facebook.auth.userscope.UserScopeInfo;
import com.facebook.auth.userscope.UserScoped;
import com.facebook.contacts.graphql.Contact;
import com.facebook.contacts.protocol.sync.ContactsUpdatesListener;
import com.facebook.contacts.util.ContactConverterUtil;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ProvisioningException;
import com.facebook.inject.ScopeSet;
import com.facebook.orca.app.MessagesBroadcaster;
import com.facebook.orca.cache.CacheInsertThreadsHandler;
import com.facebook.orca.database.DbFetchThreadUsersHandler;
import com.facebook.orca.database.DbInsertThreadUsersHandler;
import com.facebook.user.model.User;
import com.facebook.user.model.UserKey;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Maps;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentMap;

import javax.inject.Inject;

@UserScoped
public class MessengerContactsUpdatesListener implements ContactsUpdatesListener {
  // key of this listener in the user scope's instance map
  private static volatile Object scopeKey;

  private final CacheInsertThreadsHandler cacheInsertThreadsHandler;
  private final ContactConverterUtil contactConverterUtil;
  private final DbFetchThreadUsersHandler dbFetchThreadUsersHandler;
  private final DbInsertThreadUsersHandler dbInsertThreadUsersHandler;
  private final MessagesBroadcaster messagesBroadcaster;
  private final UserInfoSubscriptionManager userInfoSubscriptionManager;

  @Inject
  public MessengerContactsUpdatesListener(
      CacheInsertThreadsHandler cacheInsertThreadsHandler,
      ContactConverterUtil contactConverterUtil,
      DbFetchThreadUsersHandler dbFetchThreadUsersHandler,
      DbInsertThreadUsersHandler dbInsertThreadUsersHandler,
      MessagesBroadcaster messagesBroadcaster,
      UserInfoSubscriptionManager userInfoSubscriptionManager) {
    this.cacheInsertThreadsHandler = cacheInsertThreadsHandler;
    this.contactConverterUtil = contactConverterUtil;
    this.dbFetchThreadUsersHandler = dbFetchThreadUsersHandler;
    this.dbInsertThreadUsersHandler = dbInsertThreadUsersHandler;
    this.messagesBroadcaster = messagesBroadcaster;
    this.userInfoSubscriptionManager = userInfoSubscriptionManager;
  }

  @Override
  public void handleContacts(ImmutableList<Contact> contacts) {
    // Keyed by UserKey, so if several contacts convert to users with the same key, the last one
    // put wins.
    Map<UserKey, User> userMap = Maps.newHashMap();
    for (Contact contact : contacts) {
      List<User> convertedUsers = contactConverterUtil.getUsers(contact);
      for (User user : convertedUsers) {
        userMap.put(user.getUserKey(), user);
      }
    }

    // Despite its name this is a list of stored users. It serves only to decide which keys get
    // updated.
    ImmutableList<User> existingUserMap = dbFetchThreadUsersHandler.fetchUsers(
        userMap.keySet());
    ImmutableList.Builder<User> updatedUsersBuilder = ImmutableList.builder();

    for (User user : existingUserMap) {
      // Adds the freshly converted user, not the stored one, so the stored row is replaced with
      // the synced data.
      updatedUsersBuilder.add(userMap.get(user.getUserKey()));
    }

    ImmutableList<User> updatedUsers = updatedUsersBuilder.build();
    // When no converted user matches a stored one, including when the contact list is empty,
    // nothing is written or broadcast.
    if (!updatedUsers.isEmpty()) {
      // The database and cache are written before subscribers and the broadcast are notified.
      dbInsertThreadUsersHandler.insertUsers(updatedUsers);

      // push users to in memory cache
      cacheInsertThreadsHandler.cacheUsers(updatedUsers);

      // notify active components of user info changes
      userInfoSubscriptionManager.notifySubscribers(updatedUsers);
      messagesBroadcaster.broadcastUsersUpdated();
    }
  }

  /**
   * Double-checked creation of the volatile scopeKey gives every caller the same map key. A
   * context from the scope-aware injector is required, otherwise ProvisioningException is thrown.
   * If the scope's map holds UserScope.NULL_INSTANCE, null is returned.
   */
  public static MessengerContactsUpdatesListener getInstance(InjectorLike injector) {
    if (scopeKey == null) {
      synchronized (MessengerContactsUpdatesListener.class) {
        if (scopeKey == null) {
          scopeKey = new Object();
        }
      }
    }
    ScopeSet scopeSet = ScopeSet.get();
    UserScope userScope = UserScopeMethodAutoProvider.getInstance(injector);
    Context context = injector.getInjector().getScopeAwareInjector().getContext();
    if (context == null) {
      throw new ProvisioningException("Called user scoped provider outside of context scope");
    }
    UserScopeInfo scopeInfo = userScope.getScopeInfo(context);
    try {
      ConcurrentMap scopedInstances = scopeInfo.getScopedInstances();
      Object instance = scopedInstances.get(scopeKey);
      // a null instance is cached as a marker
      if (instance == UserScope.NULL_INSTANCE) {
        return null;
      }
      if (instance == null) {
        byte previousScope = scopeSet.enterScope((byte) 4);
        try {
          InjectorThreadStack stack = userScope.enterScope(scopeInfo);
          MessengerContactsUpdatesListener created;
          try {
            // The instance is created with the user-scope injector that is current on the stack,
            // and the stack is exited in finally even if creation throws.
            created = createInstance(stack.getCurrentInjector());
          } finally {
            userScope.exitScope(stack);
          }
          if (created == null) {
            // putIfAbsent settles races between threads. If another thread stored a value first,
            // that value is returned and this thread's creation is discarded. A null from
            // putIfAbsent means this thread's value was stored.
            instance = scopedInstances.putIfAbsent(scopeKey, UserScope.NULL_INSTANCE);
          } else {
            instance = scopedInstances.putIfAbsent(scopeKey, created);
          }
          if (instance == null) {
            instance = created;
          }
        } finally {
          scopeSet.exitScope(previousScope);
        }
      }
      return (MessengerContactsUpdatesListener) instance;
    } finally {
      // scopeInfo is released on every path, including the null return and exceptions.
      scopeInfo.release();
    }
  }

  private static MessengerContactsUpdatesListener createInstance(InjectorLike injector) {
    return new MessengerContactsUpdatesListener(
        CacheInsertThreadsHandler.getInstance(injector),
        ContactConverterUtil.getInstance(),
        DbFetchThreadUsersHandler.getInstance(injector),
        DbInsertThreadUsersHandler.getInstance(injector),
        MessagesBroadcaster.getInstance(injector),
        UserInfoSubscriptionManager.getInstance(injector));
  }
}
