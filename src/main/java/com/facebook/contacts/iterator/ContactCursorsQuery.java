package com.facebook.contacts.iterator;

import com.facebook.contacts.graphql.ContactLinkType;
import com.facebook.contacts.graphql.contactprofiletype.ContactProfileType;
import com.facebook.user.model.UserKey;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableSet;

import java.util.Collection;

import javax.annotation.Nullable;

/**
 * What to read from the contacts store: which contacts (ids, link types, profile types, a search
 * text, ranked ones only), in which order and how many. A filter left unset does not restrict.
 * The setters return the query, so a query is built in one expression.
 */
public class ContactCursorsQuery {
  @Nullable private ImmutableSet<String> userIds;
  @Nullable private ImmutableSet<ContactLinkType> linkTypes;
  @Nullable private ImmutableSet<ContactProfileType> profileTypes;
  @Nullable private String searchText;
  private boolean rankedOnly;
  @Nullable private String sortKey;
  private boolean sortDescending;
  private int limit = -1;

  private ContactCursorsQuery() {
  }

  public static ContactCursorsQuery create() {
    return new ContactCursorsQuery();
  }

  /** The contact of one profile. */
  public static ContactCursorsQuery forId(String fbid) {
    return create().setUserIds(ImmutableList.of(fbid));
  }

  /** The contacts of the given profiles. */
  public static ContactCursorsQuery forUserIds(Collection<String> fbids) {
    return create().setUserIds(fbids);
  }

  /** The first {@code limit} contacts of the given profile types. */
  public static ContactCursorsQuery forProfileTypes(
      Collection<ContactProfileType> profileTypes, int limit) {
    return create().setProfileTypes(profileTypes).setLimit(limit);
  }

  public ContactCursorsQuery setUserIds(Collection<String> fbids) {
    this.userIds = ImmutableSet.copyOf(fbids);
    return this;
  }

  /** The contacts of the given users; keys are matched by their ids. */
  public ContactCursorsQuery setUserKeys(Collection<UserKey> userKeys) {
    ImmutableSet.Builder<String> ids = ImmutableSet.builder();
    for (UserKey userKey : userKeys) {
      ids.add(userKey.getId());
    }
    this.userIds = ids.build();
    return this;
  }

  public ContactCursorsQuery setLinkTypes(Collection<ContactLinkType> linkTypes) {
    this.linkTypes = ImmutableSet.copyOf(linkTypes);
    return this;
  }

  public ContactCursorsQuery setProfileTypes(Collection<ContactProfileType> profileTypes) {
    this.profileTypes = ImmutableSet.copyOf(profileTypes);
    return this;
  }

  /**
   * The filters a query of people has unless it names its own: people only (the user, friends and
   * other users), no pages.
   */
  public ContactCursorsQuery withDefaultFilters() {
    if (linkTypes == null) {
      linkTypes = ContactLinkType.USERS;
    }
    return this;
  }

  /** Contacts whose name contains the text; null or empty matches all. */
  public ContactCursorsQuery setSearchText(@Nullable String searchText) {
    this.searchText = searchText;
    return this;
  }

  /** Only contacts that have a communication rank. */
  public ContactCursorsQuery setRankedOnly(boolean rankedOnly) {
    this.rankedOnly = rankedOnly;
    return this;
  }

  /** The column to sort by, e.g. "sort_name_key" or "communication_rank". */
  public ContactCursorsQuery setSortKey(@Nullable String sortKey) {
    this.sortKey = sortKey;
    return this;
  }

  public ContactCursorsQuery setSortDescending(boolean sortDescending) {
    this.sortDescending = sortDescending;
    return this;
  }

  /** At most this many contacts; a negative limit means no limit. */
  public ContactCursorsQuery setLimit(int limit) {
    this.limit = limit;
    return this;
  }

  @Nullable
  public ImmutableSet<String> getUserIds() {
    return userIds;
  }

  @Nullable
  public ImmutableSet<ContactLinkType> getLinkTypes() {
    return linkTypes;
  }

  @Nullable
  public ImmutableSet<ContactProfileType> getProfileTypes() {
    return profileTypes;
  }

  @Nullable
  public String getSearchText() {
    return searchText;
  }

  public boolean isRankedOnly() {
    return rankedOnly;
  }

  @Nullable
  public String getSortKey() {
    return sortKey;
  }

  public boolean isSortDescending() {
    return sortDescending;
  }

  public int getLimit() {
    return limit;
  }
}
