/*
 * Loads the user's friends, sorted ascending by sort_name_key, as typeahead user tokens. It runs
 * as a task on the fragment's executor, away from the UI thread.
 */
package com.facebook.composer.ui;

import com.facebook.contacts.graphql.ContactLinkType;
import com.facebook.contacts.iterator.ContactCursorsQuery;
import com.facebook.contacts.iterator.UserIterator;
import com.facebook.user.model.User;
import com.facebook.widget.tokenizedtypeahead.model.SimpleUserToken;
import com.google.common.collect.ImmutableList;

import java.util.concurrent.Callable;

class CustomPrivacyTypeaheadFragment$1 implements Callable<ImmutableList<SimpleUserToken>> {

  final CustomPrivacyTypeaheadFragment fragment;

  CustomPrivacyTypeaheadFragment$1(CustomPrivacyTypeaheadFragment fragment) {

    super();
    this.fragment = fragment;
  }

  @Override
  public ImmutableList<SimpleUserToken> call() {
    return this.loadFriendTokens();
  }

  public ImmutableList<SimpleUserToken> loadFriendTokens() {
    ContactCursorsQuery query = ContactCursorsQuery
        .create()
        .setLinkTypes(ContactLinkType.FRIENDS)
        .setSortKey("sort_name_key")
        .setSortDescending(false);
    // The fragment's userIterators field is package-visible so that this task can reach it.
    UserIterator userIterator = fragment.userIterators.createIterator(query);
    ImmutableList.Builder<SimpleUserToken> builder = ImmutableList.builder();
    try {
      while (userIterator.hasNext()) {
        User user = userIterator.next();
        // Each user is passed through the fragment's tokenUtil copyUser before it is wrapped in a
        // SimpleUserToken.
        user = fragment.tokenUtil.copyUser(user);
        builder.add(new SimpleUserToken(user));
      }
      return builder.build();
    } finally {
      userIterator.close();
    }
  }
}
