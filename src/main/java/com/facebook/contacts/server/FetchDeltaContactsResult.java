package com.facebook.contacts.server;

import com.facebook.contacts.graphql.Contact;
import com.google.common.collect.ImmutableList;

import javax.annotation.Nullable;

/**
 * One page of the changes to the contact list since a delta cursor: the contacts added or
 * changed, the ids of the contacts removed, the cursor the next delta fetch continues after, and
 * whether more changes follow at once.
 */
public class FetchDeltaContactsResult {
  private final ImmutableList<Contact> addedContacts;
  private final ImmutableList<String> removedContactIds;
  @Nullable private final String endCursor;
  private final boolean hasNextPage;

  public FetchDeltaContactsResult(
      ImmutableList<Contact> addedContacts,
      ImmutableList<String> removedContactIds,
      @Nullable String endCursor,
      boolean hasNextPage) {
    this.addedContacts = addedContacts;
    this.removedContactIds = removedContactIds;
    this.endCursor = endCursor;
    this.hasNextPage = hasNextPage;
  }

  public ImmutableList<Contact> getAddedContacts() {
    return addedContacts;
  }

  public ImmutableList<String> getRemovedContactIds() {
    return removedContactIds;
  }

  @Nullable
  public String getEndCursor() {
    return endCursor;
  }

  public boolean hasNextPage() {
    return hasNextPage;
  }
}
