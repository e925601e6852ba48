package com.facebook.contacts.graphql;

import com.google.common.collect.ImmutableSet;

/**
 * How a stored contact is linked to the user: the user themself, a friend, another user, or a
 * page. The sets below are the kinds of contacts a query usually asks for together.
 */
public enum ContactLinkType {
  ME,
  FRIEND,
  USER,
  PAGE;

  /**
   * The user's friends.
   */
  public static final ImmutableSet<ContactLinkType> FRIENDS = ImmutableSet.of(FRIEND);

  /**
   * The user's friends and the user.
   */
  public static final ImmutableSet<ContactLinkType> FRIENDS_AND_ME = ImmutableSet.of(FRIEND, ME);

  /**
   * Every contact that is a person: the user, friends and other users.
   */
  public static final ImmutableSet<ContactLinkType> USERS = ImmutableSet.of(ME, FRIEND, USER);
}
