/*
 * Turns a text query into picker rows for group threads. performFiltering normalises the query
 * and, unless it is empty, hands the threads cache's entries to findGroups, which keeps the named
 * group threads that match and wraps each in a group row. findGroups is static and takes any
 * iterable of threads, so the server group filter runs its fetched threads through the same match.
 * The rows go out wrapped in a ContactPickerFilterResult, with the count set to the row count.
 */
package com.facebook.orca.contacts.picker;

import com.facebook.common.executors.FbHandlerThreadFactory;
import com.facebook.contacts.picker.AbstractContactPickerListFilter;
import com.facebook.contacts.picker.ContactPickerFilterResult;
import com.facebook.contacts.picker.ContactPickerGroupRow;
import com.facebook.contacts.picker.ContactPickerRow;
import com.facebook.inject.InjectorLike;
import com.facebook.messaging.model.threads.ThreadSummary;
import com.facebook.orca.cache.ThreadsCache;
import com.facebook.widget.filter.CustomFilter;
import com.google.common.collect.ImmutableList;

import java.util.Locale;

import javax.annotation.Nullable;
import javax.inject.Inject;

/**
 * Finds the group threads stored on the device (the ones the threads database has loaded into
 * the threads cache) whose name contains the query. An empty query finds nothing.
 */
public class ContactPickerDbGroupFilter extends AbstractContactPickerListFilter {
  private final ThreadsCache threadsCache;

  public static ContactPickerDbGroupFilter getInstance(InjectorLike injector) {
    return new ContactPickerDbGroupFilter(
        FbHandlerThreadFactory.getInstance(injector), ThreadsCache.getInstance(injector));
  }

  @Inject
  public ContactPickerDbGroupFilter(
      FbHandlerThreadFactory handlerThreadFactory, ThreadsCache threadsCache) {
    super(handlerThreadFactory);
    this.threadsCache = threadsCache;
  }

  @Override
  protected CustomFilter.FilterResults performFiltering(@Nullable CharSequence constraint) {
    // A null constraint counts as empty, and after trimming a query of only spaces also finds
    // nothing; " Book " is searched as "Book".
    String query = constraint == null ? "" : constraint.toString().trim();
    ImmutableList<ContactPickerRow> rows = query.isEmpty()
        ? ImmutableList.<ContactPickerRow>of()
        : findGroups(threadsCache.getCachedEntries(), query);
    CustomFilter.FilterResults results = new CustomFilter.FilterResults();
    results.values = new ContactPickerFilterResult(rows);
    results.count = rows.size();
    return results;
  }

  /**
   * The group threads whose name contains the query, ignoring case. The server group filter
   * matches the same way.
   */
  static ImmutableList<ContactPickerRow> findGroups(Iterable<ThreadSummary> threads, String query) {
    String lowerQuery = query.toLowerCase(Locale.getDefault());
    ImmutableList.Builder<ContactPickerRow> rows = ImmutableList.builder();
    for (ThreadSummary thread : threads) {
      // Threads that are not groups or have no name are skipped, and rows keep the order the
      // threads came in, so "Team" matches a group named "Weekend team" because "team" is
      // contained in "weekend team".
      if (thread.group && thread.name != null
          && thread.name.toLowerCase(Locale.getDefault()).contains(lowerQuery)) {
        rows.add(new ContactPickerGroupRow(thread, false, false, true, false, null));
      }
    }
    return rows.build();
  }
}
