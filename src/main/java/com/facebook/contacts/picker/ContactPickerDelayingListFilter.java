package com.facebook.contacts.picker;

import com.facebook.user.model.UserFbidIdentifier;
import com.google.common.collect.ImmutableList;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import javax.annotation.Nullable;

/**
 * Wraps a filter so that each query reaches it only after a delay that its policy sets for the
 * query (short queries wait longer, so fast typing does not start a costly lookup per key). A new
 * query drops the one still waiting. The wrapped filter's results go to this filter's receiver.
 */
public class ContactPickerDelayingListFilter implements ContactPickerListFilter {

  /** How long a query waits before it is filtered, in milliseconds; 0 runs it at once. */
  public interface DelayPolicy {
    long getDelay(@Nullable CharSequence query);
  }

  private final ContactPickerListFilter wrappedFilter;
  private final ScheduledExecutorService executor;
  private final DelayPolicy delayPolicy;
  @Nullable private ScheduledFuture<?> pendingQuery;

  public ContactPickerDelayingListFilter(
      ContactPickerListFilter wrappedFilter,
      ScheduledExecutorService executor,
      DelayPolicy delayPolicy) {
    this.wrappedFilter = wrappedFilter;
    this.executor = executor;
    this.delayPolicy = delayPolicy;
  }

  @Override
  public void filter(@Nullable final CharSequence constraint) {
    if (pendingQuery != null) {
      pendingQuery.cancel(false);
      pendingQuery = null;
    }
    long delay = delayPolicy.getDelay(constraint);
    if (delay <= 0) {
      wrappedFilter.filter(constraint);
      return;
    }
    pendingQuery = executor.schedule(new Runnable() {
      @Override
      public void run() {
        pendingQuery = null;
        wrappedFilter.filter(constraint);
      }
    }, delay, TimeUnit.MILLISECONDS);
  }

  @Override
  public void setReceiver(ContactPickerListFilterReceiver receiver) {
    wrappedFilter.setReceiver(receiver);
  }

  @Override
  public void setSelectedUsers(ImmutableList<UserFbidIdentifier> selectedFbids) {
    wrappedFilter.setSelectedUsers(selectedFbids);
  }

  @Override
  public void setRowCreator(ContactPickerListFilter$RowCreator rowCreator) {
    wrappedFilter.setRowCreator(rowCreator);
  }
}
