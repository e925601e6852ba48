/*
 * Builds picker rows for stored people who are not friends and who match a text query.
 * performFiltering calls findUsers, which opens a user iterator over contacts of the USER link
 * type only, narrowed by the trimmed query and sorted by the name key, and wraps each person in a
 * row with an avatar. Unlike the friend filter, it never sets online status on its rows. Each
 * row's selected state comes from the inherited isSelected for that user's id.
 */
package com.facebook.orca.contacts.picker;

import com.facebook.common.executors.FbHandlerThreadFactory;
import com.facebook.contacts.data.FbContactsContract;
import com.facebook.contacts.graphql.ContactLinkType;
import com.facebook.contacts.iterator.ContactCursorsQuery;
import com.facebook.contacts.iterator.UserIterator;
import com.facebook.contacts.iterator.UserIterators;
import com.facebook.contacts.picker.AbstractContactPickerListFilter;
import com.facebook.contacts.picker.ContactPickerFilterResult;
import com.facebook.contacts.picker.ContactPickerRow;
import com.facebook.contacts.picker.ContactPickerUserRowBuilder;
import com.facebook.inject.InjectorLike;
import com.facebook.user.model.User;
import com.facebook.widget.filter.CustomFilter;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableSet;

import javax.annotation.Nullable;
import javax.inject.Inject;

/**
 * Finds the stored people who are not the user's friends (people the user has been in touch
 * with) whose name contains the query, in name order, from the contacts store. An empty query
 * finds nobody.
 */
public class ContactPickerNonFriendUsersFilter extends AbstractContactPickerListFilter {
  /**
   * The link types the query keeps; since it holds only one type, results are limited to that kind
   * of contact.
   */
  private static final ImmutableSet<ContactLinkType> NON_FRIEND_USERS =
      ImmutableSet.of(ContactLinkType.USER);

  private final UserIterators userIterators;

  public static ContactPickerNonFriendUsersFilter getInstance(InjectorLike injector) {
    return new ContactPickerNonFriendUsersFilter(
        FbHandlerThreadFactory.getInstance(injector), UserIterators.getInstance(injector));
  }

  /**
   * Injection uses this constructor; getInstance builds the same object by hand from an injector.
   */
  @Inject
  public ContactPickerNonFriendUsersFilter(
      FbHandlerThreadFactory handlerThreadFactory, UserIterators userIterators) {
    super(handlerThreadFactory);
    this.userIterators = userIterators;
  }

  @Override
  protected CustomFilter.FilterResults performFiltering(@Nullable CharSequence constraint) {
    ImmutableList<ContactPickerRow> rows = findUsers(constraint);
    CustomFilter.FilterResults results = new CustomFilter.FilterResults();
    results.values = new ContactPickerFilterResult(rows);
    results.count = rows.size();
    // The count matches the size of the row list.
    return results;
  }

  private ImmutableList<ContactPickerRow> findUsers(@Nullable CharSequence constraint) {
    String query = constraint == null ? "" : constraint.toString().trim();
    // A null, empty or blank query returns an empty list and opens no iterator; "  a " is searched
    // as "a".
    if (query.isEmpty()) {
      return ImmutableList.of();
    }
    ImmutableList.Builder<ContactPickerRow> rows = ImmutableList.builder();
    UserIterator users = userIterators.createIterator(ContactCursorsQuery.create()
        .setLinkTypes(NON_FRIEND_USERS)
        .setSearchText(query)
        .setSortKey(FbContactsContract.SORT_NAME_KEY));
    // Closing in finally releases the iterator even if building a row throws partway through.
    try {
      while (users.hasNext()) {
        User user = users.next();
        rows.add(new ContactPickerUserRowBuilder()
            .setUser(user)
            .setShowAvatar(true)
            .setSelected(isSelected(user.getUserFbidIdentifier()))
            .build());
      }
    } finally {
      users.close();
    }
    return rows.build();
  }
}
