/*
 * Loads the user's friends as typeahead tokens in a Callable that the fragment submits to a
 * background executor. call delegates to loadFriendTokens, which queries users with the friends
 * link type, passes each through the fragment's converter and wraps it as a token, keeping
 * iteration order.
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
        this.fragment = fragment;
    }

    public ImmutableList<SimpleUserToken> loadFriendTokens() {
        ContactCursorsQuery query = ContactCursorsQuery.create().withLinkType(ContactLinkType.FRIENDS);
        UserIterator userIterator = this.fragment.userIterators.createIterator(query);
        ImmutableList.Builder<SimpleUserToken> builder = ImmutableList.builder();

        try {
            while (userIterator.hasNext()) {
                User friend = (User) userIterator.next();
                // Each user is replaced by the converter's result before wrapping, so the token
                // holds the converted user, not the one the iterator returned.
                friend = this.fragment.userConverter.convert(friend);
                SimpleUserToken friendToken = new SimpleUserToken(friend);
                builder.add(friendToken);
            }
        } finally {
            // Closed in finally so the iterator is released even if next or the conversion throws;
            // when no friends match, the result is an empty list.
            userIterator.close();
        }

        return builder.build();
    }

    @Override
    public ImmutableList<SimpleUserToken> call() {
        return this.loadFriendTokens();
    }
}
