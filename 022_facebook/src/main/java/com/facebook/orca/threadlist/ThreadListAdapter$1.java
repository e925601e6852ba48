/*
 * Predicate over thread summaries that returns true when the owning adapter's archive manager
 * reports the thread's key as being archived. The adapter uses it to drop those threads from
 * display.
 */
package com.facebook.orca.threadlist;

import com.facebook.messaging.model.threads.ThreadSummary;
import com.google.common.base.Predicate;

class ThreadListAdapter$1
  implements Predicate<ThreadSummary>
{
  final ThreadListAdapter threadListAdapter;

  ThreadListAdapter$1(ThreadListAdapter threadListAdapter)
  {
    this.threadListAdapter = threadListAdapter;
  }

  @Override
  public boolean apply(ThreadSummary threadSummary)
  {
    return isArchived(threadSummary);
  }

  public boolean isArchived(ThreadSummary threadSummary)
  {
    return this.threadListAdapter.archiveThreadManager.isArchiving(threadSummary.threadKey);
  }
}
