package com.facebook.contacts.graphql.contactprofiletype;

import com.google.common.collect.ImmutableSet;

/**
 * The kind of profile a contact stands for.
 */
public enum ContactProfileType {
  USER,
  PAGE;

  /** The profile types that can be messaged. */
  public static final ImmutableSet<ContactProfileType> MESSAGABLE_TYPES = ImmutableSet.of(USER);

  /** The profile types of a person's friends. */
  public static final ImmutableSet<ContactProfileType> FACEBOOK_FRIENDS_TYPES = ImmutableSet.of(USER);
}
