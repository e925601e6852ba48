package com.facebook.orca.contacts.data;

import com.facebook.user.model.User;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;

/**
 * The users of each list a ContactsLoader was asked for. A list that was not asked for is empty.
 */
public class ContactsLoader$Result {
  private final ImmutableMap<ContactsLoader$FriendLists, ImmutableList<User>> lists;

  public ContactsLoader$Result(
      ImmutableMap<ContactsLoader$FriendLists, ImmutableList<User>> lists) {
    this.lists = lists;
  }

  public ImmutableList<User> get(ContactsLoader$FriendLists list) {
    ImmutableList<User> users = lists.get(list);
    return users == null ? ImmutableList.<User>of() : users;
  }

  public ImmutableMap<ContactsLoader$FriendLists, ImmutableList<User>> getLists() {
    return lists;
  }
}
