/*
 * Keeps the set of friend ids that match the latest typeahead query and answers whether a token
 * belongs to it. setQuery replaces the whole set by running a contact search for friends off the
 * UI thread, and matches only accepts SimpleUserTokens whose user id is in that set.
 */
package com.facebook.tagging.conversion;

import com.facebook.common.executors.AndroidThreadUtil;
import com.facebook.contacts.graphql.ContactLinkType;
import com.facebook.contacts.iterator.ContactCursorsQuery;
import com.facebook.contacts.iterator.ContactIterator;
import com.facebook.contacts.iterator.ContactIterators;
import com.facebook.widget.tokenizedtypeahead.model.BaseToken;
import com.facebook.widget.tokenizedtypeahead.model.BaseTokenMatcher;
import com.facebook.widget.tokenizedtypeahead.model.SimpleUserToken;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Sets;

import java.util.Set;

import javax.inject.Inject;

/**
 * Matches {@link SimpleUserToken}s against the friends found for the current query.
 */
public class UserTokenMatcher implements BaseTokenMatcher {

  protected final ContactIterators contactIterators;
  protected final AndroidThreadUtil threadUtil;

  /**
   * Holds only the results of the latest query, because updateMatchingUsers clears it before
   * reading new results.
   */
  protected Set<String> matchingUserIds = Sets.newHashSet();

  @Inject
  public UserTokenMatcher(ContactIterators contactIterators, AndroidThreadUtil threadUtil) {
    this.contactIterators = contactIterators;
    this.threadUtil = threadUtil;
  }

  @Override
  public void setQuery(String constraint) {
    updateMatchingUsers(constraint);
  }

  protected void updateMatchingUsers(String constraint) {
    // The contact search reads from storage, so calling this on the UI thread fails the assertion.
    threadUtil.assertNotOnUiThread();

    matchingUserIds.clear();
    ContactIterator contactIterator = contactIterators.query(
        ContactCursorsQuery.create()
          .setSearchText(constraint)
          .setLinkTypes(ImmutableList.of(ContactLinkType.FRIEND))
          .setSortKey("sort_name_key"));
    try {
      while (contactIterator.hasNext()) {
        matchingUserIds.add(contactIterator.next().getProfileFbid());
      }
    } finally {
      // The iterator is closed in finally so its cursor is released even when reading a contact
      // throws.
      contactIterator.close();
    }
  }

  @Override
  public boolean matches(BaseToken token) {
    if (token instanceof SimpleUserToken) {
      return matchingUserIds.contains(((SimpleUserToken) token).getUserKey().getId());
    }
    // Tokens of any other type never match.
    return false;
  }
}
