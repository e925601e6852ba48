/*
 * Carries the set of friend lists to load, copied at construction so later changes to the caller's
 * set have no effect.
 */
package com.facebook.orca.contacts.data;

import java.util.EnumSet;

/**
 * The lists a ContactsLoader loads.
 */
public class ContactsLoader$InitParams {
  public final EnumSet<ContactsLoader$FriendLists> friendLists;

  public ContactsLoader$InitParams(EnumSet<ContactsLoader$FriendLists> friendLists) {
    this.friendLists = EnumSet.copyOf(friendLists);
  }
}
