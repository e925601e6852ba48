/*
 * Predicate over thread summaries that returns true when the owning adapter's spam manager marks
 * the thread's key as spam, so the adapter can remove those threads before display.
 */
package com.facebook.orca.threadlist;

import com.facebook.messaging.model.threads.ThreadSummary;
import com.google.common.base.Predicate;

class ThreadListAdapter$2
  implements Predicate<ThreadSummary>
{
  final ThreadListAdapter threadListAdapter;

  ThreadListAdapter$2(ThreadListAdapter threadListAdapter)
  {
    this.threadListAdapter = threadListAdapter;
  }

  @Override
  public boolean apply(ThreadSummary threadSummary)
  {
    return isSpam(threadSummary);
  }

  public boolean isSpam(ThreadSummary threadSummary)
  {
    return this.threadListAdapter.spamThreadManager.isSpam(threadSummary.threadKey);
  }
}
