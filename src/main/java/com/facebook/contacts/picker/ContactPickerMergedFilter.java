package com.facebook.contacts.picker;

import com.facebook.common.errorreporting.FbErrorReporter;
import com.facebook.common.time.Clock;
import com.facebook.user.model.UserFbidIdentifier;
import com.google.common.base.Objects;
import com.google.common.collect.ImmutableList;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import javax.annotation.Nullable;

/**
 * Runs each query through several filters and shows their rows one after the other, in the order
 * of the configs, each under its header if it has one. Results are published once every blocking
 * sub filter has answered the query (or after {@link #MAX_BLOCKING_WAIT_MS}); the rows of the
 * other sub filters are added as they come. Answers to an older query are dropped.
 *
 * All calls, and the sub filters' results, are on the UI thread; the executor runs there too.
 */
public class ContactPickerMergedFilter implements ContactPickerListFilter {
  private static final String ERROR_CATEGORY = "ContactPickerMergedFilter";
  /** The longest the blocking sub filters are waited for before the rows found so far show. */
  static final long MAX_BLOCKING_WAIT_MS = 1000;

  /**
   * One sub filter of a merged filter: the filter, the header of its rows (null for none), and
   * whether the merged results wait for it.
   */
  public static class ContactPickerSubFilterConfig {
    final ContactPickerListFilter filter;
    @Nullable final String header;
    final boolean isBlocking;

    public ContactPickerSubFilterConfig(
        ContactPickerListFilter filter, @Nullable String header, boolean isBlocking) {
      this.filter = filter;
      this.header = header;
      this.isBlocking = isBlocking;
    }
  }

  private final ImmutableList<ContactPickerSubFilterConfig> subFilters;
  private final Clock clock;
  private final ScheduledExecutorService uiExecutor;
  private final FbErrorReporter errorReporter;

  @Nullable private ContactPickerListFilterReceiver receiver;
  @Nullable private String currentQuery;
  private long queryStartMs;
  private boolean published;
  private final ContactPickerFilterResult[] results;
  @Nullable private ScheduledFuture<?> blockingTimeout;

  public ContactPickerMergedFilter(
      ImmutableList<ContactPickerSubFilterConfig> subFilters,
      Clock clock,
      ScheduledExecutorService uiExecutor,
      FbErrorReporter errorReporter) {
    this.subFilters = subFilters;
    this.clock = clock;
    this.uiExecutor = uiExecutor;
    this.errorReporter = errorReporter;
    this.results = new ContactPickerFilterResult[subFilters.size()];
    for (int i = 0; i < subFilters.size(); i++) {
      final int index = i;
      subFilters.get(i).filter.setReceiver(new ContactPickerListFilterReceiver() {
        @Override
        public void onFilterResults(CharSequence constraint, ContactPickerFilterResult result) {
          onSubFilterResults(index, constraint, result);
        }
      });
    }
  }

  @Override
  public void filter(@Nullable CharSequence constraint) {
    currentQuery = toQuery(constraint);
    queryStartMs = clock.now();
    published = false;
    for (int i = 0; i < results.length; i++) {
      results[i] = null;
    }
    cancelBlockingTimeout();
    blockingTimeout = uiExecutor.schedule(new Runnable() {
      @Override
      public void run() {
        onBlockingTimeout();
      }
    }, MAX_BLOCKING_WAIT_MS, TimeUnit.MILLISECONDS);
    for (ContactPickerSubFilterConfig config : subFilters) {
      config.filter.filter(constraint);
    }
  }

  @Override
  public void setReceiver(ContactPickerListFilterReceiver receiver) {
    this.receiver = receiver;
  }

  @Override
  public void setSelectedUsers(ImmutableList<UserFbidIdentifier> selectedFbids) {
    for (ContactPickerSubFilterConfig config : subFilters) {
      config.filter.setSelectedUsers(selectedFbids);
    }
  }

  @Override
  public void setRowCreator(ContactPickerListFilter$RowCreator rowCreator) {
    for (ContactPickerSubFilterConfig config : subFilters) {
      config.filter.setRowCreator(rowCreator);
    }
  }

  void onSubFilterResults(int index, CharSequence constraint, ContactPickerFilterResult result) {
    if (!Objects.equal(currentQuery, toQuery(constraint))) {
      return;
    }
    results[index] = result;
    if (published || allBlockingAnswered()) {
      publish();
    }
  }

  void onBlockingTimeout() {
    blockingTimeout = null;
    if (!published && currentQuery != null) {
      errorReporter.softReport(ERROR_CATEGORY, "Blocking sub filters did not answer within "
          + (clock.now() - queryStartMs) + " ms");
      publish();
    }
  }

  private boolean allBlockingAnswered() {
    for (int i = 0; i < results.length; i++) {
      if (subFilters.get(i).isBlocking && results[i] == null) {
        return false;
      }
    }
    return true;
  }

  private void publish() {
    published = true;
    cancelBlockingTimeout();
    ImmutableList.Builder<ContactPickerRow> rows = ImmutableList.builder();
    for (int i = 0; i < results.length; i++) {
      ContactPickerFilterResult result = results[i];
      if (result == null || result.getRows().isEmpty()) {
        continue;
      }
      String header = subFilters.get(i).header;
      if (header != null) {
        rows.add(new ContactPickerSectionHeaderRow(header));
      }
      rows.addAll(result.getRows());
    }
    if (receiver != null) {
      receiver.onFilterResults(currentQuery, new ContactPickerFilterResult(rows.build()));
    }
  }

  private void cancelBlockingTimeout() {
    if (blockingTimeout != null) {
      blockingTimeout.cancel(false);
      blockingTimeout = null;
    }
  }

  private static String toQuery(@Nullable CharSequence constraint) {
    return constraint == null ? "" : constraint.toString();
  }
}
