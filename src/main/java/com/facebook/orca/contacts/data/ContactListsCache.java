package com.facebook.orca.contacts.data;

import com.facebook.user.model.User;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Maps;

import com.facebook.inject.InjectorLike;

import java.util.EnumMap;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The contact lists last loaded by a ContactsLoader, so that the next loader of the same lists
 * can show them at once while it reads them again.
 */
@Singleton
public class ContactListsCache {
  private static ContactListsCache instance;

  private final EnumMap<ContactsLoader$FriendLists, ImmutableList<User>> lists =
      Maps.newEnumMap(ContactsLoader$FriendLists.class);

  @Inject
  public ContactListsCache() {
  }

  public static ContactListsCache getInstance(@Nullable InjectorLike injector) {
    synchronized (ContactListsCache.class) {
      if (instance == null) {
        instance = new ContactListsCache();
      }
    }
    return instance;
  }

  /** The list last loaded, or null when none was. */
  @Nullable
  public synchronized ImmutableList<User> get(ContactsLoader$FriendLists list) {
    return lists.get(list);
  }

  public synchronized void put(ContactsLoader$FriendLists list, ImmutableList<User> users) {
    lists.put(list, users);
  }

  public synchronized void clear() {
    lists.clear();
  }
}
