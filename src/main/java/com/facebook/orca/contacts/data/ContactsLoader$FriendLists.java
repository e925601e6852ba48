package com.facebook.orca.contacts.data;

/**
 * The lists of people a ContactsLoader can be asked to load.
 */
public enum ContactsLoader$FriendLists {
  FAVORITE_FRIENDS,
  TOP_FRIENDS,
  TOP_FRIENDS_ON_MESSENGER,
  TOP_PUSHABLE_FRIENDS,
  TOP_CONTACTS,
  ONLINE_FRIENDS,
  RECENT_CALLS,
  ALL_FRIENDS,
  OTHER_CONTACTS
}
