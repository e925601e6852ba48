/*
 * Builds picker rows for friends who match a text query. performFiltering calls findFriends, which
 * asks the injected UserIterators for an iterator over contacts linked as friends, narrowed by the
 * trimmed query and sorted by the name key, and turns each user into a row with an avatar. The
 * forDivebar flag is set from outside before filtering and decides whether the rows show online
 * status. Each row's selected state comes from the inherited isSelected for that user's id.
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

import javax.annotation.Nullable;
import javax.inject.Inject;

/**
 * Finds the user's friends whose name contains the query, in name order, from the contacts
 * store. In the divebar the rows show who is online. An empty query finds nobody.
 */
public class ContactPickerFriendFilter extends AbstractContactPickerListFilter {
  private final UserIterators userIterators;
  /**
   * Volatile so that a value set through setForDivebar is seen by whichever thread runs
   * findFriends.
   */
  private volatile boolean forDivebar;

  public static ContactPickerFriendFilter getInstance(InjectorLike injector) {
    return new ContactPickerFriendFilter(
        FbHandlerThreadFactory.getInstance(injector), UserIterators.getInstance(injector));
  }

  @Inject
  public ContactPickerFriendFilter(
      FbHandlerThreadFactory handlerThreadFactory, UserIterators userIterators) {
    super(handlerThreadFactory);
    this.userIterators = userIterators;
  }

  public void setForDivebar(boolean forDivebar) {
    this.forDivebar = forDivebar;
  }

  @Override
  protected CustomFilter.FilterResults performFiltering(@Nullable CharSequence constraint) {
    ImmutableList<ContactPickerRow> rows = findFriends(constraint);
    CustomFilter.FilterResults results = new CustomFilter.FilterResults();
    results.values = new ContactPickerFilterResult(rows);
    // The count matches the size of the row list.
    results.count = rows.size();
    return results;
  }

  private ImmutableList<ContactPickerRow> findFriends(@Nullable CharSequence constraint) {
    String query = constraint == null ? "" : constraint.toString().trim();
    // A null or blank query returns at once, without opening an iterator.
    if (query.isEmpty()) {
      return ImmutableList.of();
    }
    ImmutableList.Builder<ContactPickerRow> rows = ImmutableList.builder();
    UserIterator users = userIterators.createIterator(ContactCursorsQuery.create()
        .setLinkTypes(ContactLinkType.FRIENDS)
        .setSearchText(query)
        .setSortKey(FbContactsContract.SORT_NAME_KEY));
    // The finally block closes the iterator on every path, including a throw while a row is being
    // built.
    try {
      while (users.hasNext()) {
        User user = users.next();
        rows.add(new ContactPickerUserRowBuilder()
            .setUser(user)
            .setShowAvatar(true)
            .setSelected(isSelected(user.getUserFbidIdentifier()))
            .setShowOnlineStatus(forDivebar)
            .build());
      }
    } finally {
      users.close();
    }
    return rows.build();
  }
}
