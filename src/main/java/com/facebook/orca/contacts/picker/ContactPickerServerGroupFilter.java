/*
 * Builds group rows from the server. performFiltering normalises the query and, unless it is
 * empty, calls findGroups, which starts a FETCH_PINNED_THREADS operation with default params
 * through the operation factory and blocks on its result. The fetched threads are matched with the
 * device group filter's static findGroups, so both filters pick groups by the same
 * case-insensitive name test. Any error is logged under TAG and yields no rows.
 */
package com.facebook.orca.contacts.picker;

import android.os.Bundle;

import com.facebook.common.executors.FbHandlerThreadFactory;
import com.facebook.contacts.picker.AbstractContactPickerListFilter;
import com.facebook.contacts.picker.ContactPickerFilterResult;
import com.facebook.contacts.picker.ContactPickerRow;
import com.facebook.debug.log.BLog;
import com.facebook.fbservice.ops.BlueServiceOperationFactory;
import com.facebook.fbservice.ops.DefaultBlueServiceOperationFactory;
import com.facebook.fbservice.service.OperationResult;
import com.facebook.inject.InjectorLike;
import com.facebook.orca.server.OperationTypes;
import com.facebook.orca.service.model.FetchPinnedThreadsParams;
import com.facebook.orca.service.model.FetchPinnedThreadsResult;
import com.facebook.widget.filter.CustomFilter;
import com.google.common.collect.ImmutableList;

import javax.annotation.Nullable;
import javax.inject.Inject;

/**
 * Finds the user's group threads on the server (the pinned threads, fetched through the
 * messages service) whose name contains the query. An empty query finds nothing; a failed fetch
 * finds nothing. Runs on the filter's own thread, so it waits for the fetch.
 */
public class ContactPickerServerGroupFilter extends AbstractContactPickerListFilter {
  private static final Class<?> TAG = ContactPickerServerGroupFilter.class;

  private final BlueServiceOperationFactory operationFactory;

  public static ContactPickerServerGroupFilter getInstance(InjectorLike injector) {
    return new ContactPickerServerGroupFilter(
        FbHandlerThreadFactory.getInstance(injector),
        DefaultBlueServiceOperationFactory.getInstance(injector));
  }

  @Inject
  public ContactPickerServerGroupFilter(
      FbHandlerThreadFactory handlerThreadFactory, BlueServiceOperationFactory operationFactory) {
    super(handlerThreadFactory);
    this.operationFactory = operationFactory;
  }

  @Override
  protected CustomFilter.FilterResults performFiltering(@Nullable CharSequence constraint) {
    // A null or blank query skips the server fetch entirely.
    String query = constraint == null ? "" : constraint.toString().trim();
    ImmutableList<ContactPickerRow> rows = query.isEmpty()
        ? ImmutableList.<ContactPickerRow>of()
        : findGroups(query);
    CustomFilter.FilterResults results = new CustomFilter.FilterResults();
    results.values = new ContactPickerFilterResult(rows);
    results.count = rows.size();
    return results;
  }

  private ImmutableList<ContactPickerRow> findGroups(String query) {
    Bundle params = new Bundle();
    params.putParcelable("fetchPinnedThreadsParams", FetchPinnedThreadsParams.DEFAULT);
    try {
      // get() blocks until the operation completes; an exception thrown while starting, waiting or
      // reading the result is caught below.
      OperationResult result =
          operationFactory.newInstance(OperationTypes.FETCH_PINNED_THREADS, params).start().get();
      FetchPinnedThreadsResult fetched = result.getResultData();
      // A result that carries no data yields no rows instead of being read as a thread list.
      if (fetched == null) {
        return ImmutableList.of();
      }
      return ContactPickerDbGroupFilter.findGroups(fetched.threads, query);
    } catch (Exception e) {
      BLog.warn(TAG, "Fetching the group threads failed", e);
      return ImmutableList.of();
    }
  }
}
