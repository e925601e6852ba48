/*
 * Produces the top-thread rows that are shown without a query. findRankedThreads reads the ranked
 * threads cache's current data pack and walks its thread keys in order, looking each key up in the
 * pack's users map and thread summaries map. A key with a user becomes a user row with an avatar
 * and online status; otherwise a group thread becomes a group row; any other key adds no row.
 * performFiltering wraps the rows in a ContactPickerFilterResult with a matching count.
 */
package com.facebook.orca.contacts.picker;

import com.facebook.common.executors.FbHandlerThreadFactory;
import com.facebook.contacts.picker.AbstractContactPickerListFilter;
import com.facebook.contacts.picker.ContactPickerFilterResult;
import com.facebook.contacts.picker.ContactPickerGroupRow;
import com.facebook.contacts.picker.ContactPickerRow;
import com.facebook.contacts.picker.ContactPickerUserRowBuilder;
import com.facebook.inject.InjectorLike;
import com.facebook.messaging.model.threadkey.ThreadKey;
import com.facebook.messaging.model.threads.ThreadSummary;
import com.facebook.orca.cache.RankedThreadsCache;
import com.facebook.orca.cache.RankedThreadsDataPack;
import com.facebook.user.model.User;
import com.facebook.widget.filter.CustomFilter;
import com.google.common.collect.ImmutableList;

import javax.annotation.Nullable;
import javax.inject.Inject;

/**
 * The user's top threads, in rank order, from the ranked threads cache: a person for a one to
 * one thread, the group for a group thread. They are shown before the user types; a query finds
 * nothing here.
 */
public class ContactPickerRankedThreadsFilter extends AbstractContactPickerListFilter {
  private final RankedThreadsCache rankedThreadsCache;

  public static ContactPickerRankedThreadsFilter getInstance(InjectorLike injector) {
    return new ContactPickerRankedThreadsFilter(
        FbHandlerThreadFactory.getInstance(injector), RankedThreadsCache.getInstance(injector));
  }

  @Inject
  public ContactPickerRankedThreadsFilter(
      FbHandlerThreadFactory handlerThreadFactory, RankedThreadsCache rankedThreadsCache) {
    super(handlerThreadFactory);
    this.rankedThreadsCache = rankedThreadsCache;
  }

  @Override
  protected CustomFilter.FilterResults performFiltering(@Nullable CharSequence constraint) {
    ImmutableList<ContactPickerRow> rows = findRankedThreads(constraint);
    CustomFilter.FilterResults results = new CustomFilter.FilterResults();
    results.values = new ContactPickerFilterResult(rows);
    results.count = rows.size();
    return results;
  }

  private ImmutableList<ContactPickerRow> findRankedThreads(@Nullable CharSequence constraint) {
    String query = constraint == null ? "" : constraint.toString().trim();
    // The pack is read once per filtering pass, so every lookup below uses the same pack.
    RankedThreadsDataPack dataPack = rankedThreadsCache.getDataPack();
    // A non-blank query, or no data pack yet, returns an empty list; rows appear only for an empty
    // or null query once the cache holds a pack.
    if (!query.isEmpty() || dataPack == null) {
      return ImmutableList.of();
    }
    ImmutableList.Builder<ContactPickerRow> rows = ImmutableList.builder();
    for (ThreadKey threadKey : dataPack.threadKeys) {
      // The user lookup is checked first, so a key found in both maps becomes a user row; a key
      // whose thread is missing or is not a group adds nothing.
      User user = dataPack.users.get(threadKey);
      ThreadSummary thread = dataPack.threadSummaries.get(threadKey);
      if (user != null) {
        rows.add(new ContactPickerUserRowBuilder()
            .setUser(user)
            .setShowAvatar(true)
            .setSelected(isSelected(user.getUserFbidIdentifier()))
            .setShowOnlineStatus(true)
            .build());
      } else if (thread != null && thread.group) {
        rows.add(new ContactPickerGroupRow(thread, false, false, true, false, null));
      }
    }
    return rows.build();
  }
}
