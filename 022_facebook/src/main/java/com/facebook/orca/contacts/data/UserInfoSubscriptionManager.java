/*
 * Tracks which subscribers watch which users and fans out user changes to them. Two HashMultimaps
 * mirror each other: subscribersByUserKey finds who watches a key, and userKeysBySubscriber lets a
 * subscriber's keys be replaced or removed. subscribe and unsubscribe keep the two in step and
 * assert that they run on the UI thread. notifySubscribers groups changed users per subscriber and
 * posts one UserInfoSubscriptionManager$1 to the UI executor, so callbacks arrive there. One
 * shared instance is held in a static field.
 */
package com.facebook.orca.contacts.data;

import com.facebook.auth.privacy.IHaveUserData;
import com.facebook.common.executors.AndroidThreadUtil;
import com.facebook.common.executors.DefaultAndroidThreadUtil;
import com.facebook.common.executors.FbListeningScheduledExecutorService_ForUiThreadMethodAutoProvider;
import com.facebook.common.executors.ForUiThread;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.Lazy;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.facebook.user.model.User;
import com.facebook.user.model.UserKey;
import com.google.common.collect.HashMultimap;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableSet;
import com.google.common.collect.Maps;
import com.google.common.collect.Multimap;
import com.google.common.collect.Sets;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.concurrent.Executor;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Notifies subscribers on the UI thread when information about the users they subscribed to
 * changes.
 */
@Singleton
public class UserInfoSubscriptionManager implements IHaveUserData  {

  /**
   * Invariant: the pair (key, subscriber) is here exactly when (subscriber, key) is in
   * userKeysBySubscriber.
   */
  private final Multimap<UserKey, UserInfoSubscriptionManager$Subscriber> subscribersByUserKey;
  private final Multimap<UserInfoSubscriptionManager$Subscriber, UserKey> userKeysBySubscriber;

  /**
   * Lazy, so the executor and thread util are only resolved on first use.
   */
  private final Lazy<Executor> uiExecutor;
  private final Lazy<AndroidThreadUtil> threadUtil;

  @Inject
  public UserInfoSubscriptionManager(
      @ForUiThread Lazy<Executor> uiExecutor,
      Lazy<AndroidThreadUtil> threadUtil) {
    this.uiExecutor = uiExecutor;
    this.threadUtil = threadUtil;

    subscribersByUserKey = HashMultimap.create();
    userKeysBySubscriber = HashMultimap.create();
  }

  /**
   * Example: for users A and B, where S watches A and B and T watches B, the map becomes {S: {A,
   * B}, T: {B}}. Users with no subscriber add nothing, and the runnable is posted even if the map
   * ends up empty.
   */
  public void notifySubscribers(ImmutableList<User> users) {
    final HashMap<UserInfoSubscriptionManager$Subscriber, HashSet<User>> subscriberMap =
        Maps.newHashMap();
    for (User user : users) {
      Collection<UserInfoSubscriptionManager$Subscriber> userSubscribers =
          subscribersByUserKey.get(user.getUserKey());
      for (UserInfoSubscriptionManager$Subscriber subscriber : userSubscribers) {
        HashSet<User> userSet = subscriberMap.get(subscriber);
        if (userSet == null) {
          // The first user for a subscriber creates its set; later users are added to that set.
          subscriberMap.put(subscriber, Sets.newHashSet(user));
        } else {
          userSet.add(user);
        }
      }
    }

    // The map is built on the calling thread and handed to the runnable, which only reads it.
    uiExecutor.get().execute(new UserInfoSubscriptionManager$1(this, subscriberMap));
  }

  /**
   * Replaces the subscriber's whole key set rather than adding to it. Example: if S watched {A, B}
   * and subscribes with {B, C}, then (A, S) is removed, (B, S) stays, (C, S) is added, and S's
   * keys become {B, C}.
   */
  public void subscribe(UserInfoSubscriptionManager$Subscriber subscriber,
      ImmutableSet<UserKey> userKeys) {
    threadUtil.get().assertOnUiThread();
    Collection<UserKey> oldUserKeys = userKeysBySubscriber.removeAll(subscriber);
    userKeysBySubscriber.putAll(subscriber, userKeys);
    if (oldUserKeys != null) {
      for (UserKey userKey : oldUserKeys) {
        if (!userKeys.contains(userKey)) {
          subscribersByUserKey.remove(userKey, subscriber);
        }
      }
    }
    // HashMultimap keeps set semantics, so re-putting a pair that is already present, such as B
    // above, does not duplicate it.
    for (UserKey userKey : userKeys) {
      subscribersByUserKey.put(userKey, subscriber);
    }
  }

  /**
   * For an unknown subscriber, removeAll returns an empty collection and nothing changes.
   */
  public void unsubscribe(UserInfoSubscriptionManager$Subscriber subscriber) {
    threadUtil.get().assertOnUiThread();
    for (UserKey userKey : userKeysBySubscriber.removeAll(subscriber)) {
      subscribersByUserKey.remove(userKey, subscriber);
    }
  }

  @Override
  public void clearUserData() {
    // Drops every subscription; subscribers must call subscribe again to receive further updates.
    subscribersByUserKey.clear();
    userKeysBySubscriber.clear();
  }

  private static UserInfoSubscriptionManager INSTANCE;

  /**
   * Returns null if no instance exists yet and the injector is null. Otherwise it creates the
   * single instance once, inside singleton scope, from the application injector, and unwinds both
   * scopes in finally.
   */
  public static UserInfoSubscriptionManager getInstance(@Nullable InjectorLike injector) {
    synchronized (UserInfoSubscriptionManager.class) {
      if (INSTANCE == null && injector != null) {
        ScopeSet scopeSet = ScopeSet.get();
        byte scoped = scopeSet.enterSingletonScope();
        try {
          SingletonScope singletonScope = injector.getInstance(SingletonScope.class);
          InjectorThreadStack scope = singletonScope.enterScope();

          try {
            INSTANCE = createInstance(injector.getApplicationInjector());
          } finally {
            singletonScope.exitScope(scope);
          }
        } finally {
          scopeSet.exitScope(scoped);
        }
      }
    }
    return INSTANCE;
  }

  private static UserInfoSubscriptionManager createInstance(InjectorLike injector) {
    return new UserInfoSubscriptionManager(
        injector.getLazyWithAnnotation(Executor.class, ForUiThread.class),
        injector.getLazy(AndroidThreadUtil.class));
  }
}
