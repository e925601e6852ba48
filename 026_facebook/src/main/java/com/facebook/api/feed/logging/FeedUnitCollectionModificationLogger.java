/*
 * Records the current call stack each time logStackTrace is called and hands the recorded stacks
 * back as custom report data. Every call goes into allThreadsTrace, and calls made off the UI
 * thread also go into nonMainThreadsTrace, so off-main-thread callers can be seen separately. Only
 * an IllegalStateException gets this data.
 */
package com.facebook.api.feed.logging;

import com.facebook.common.diagnostics.TraceLogger;
import com.facebook.common.errorreporting.FbCustomReportDataSupplier;
import com.facebook.common.executors.AndroidThreadUtil;
import com.facebook.common.util.ExceptionUtil;
import com.facebook.common.util.StringLocaleUtil;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class FeedUnitCollectionModificationLogger implements FbCustomReportDataSupplier {

  private final TraceLogger allThreadsTrace = new TraceLogger(Integer.MAX_VALUE, 10);
  private final TraceLogger nonMainThreadsTrace = new TraceLogger(Integer.MAX_VALUE, 5);
  private final AndroidThreadUtil threadUtil;

  @Inject
  public FeedUnitCollectionModificationLogger(AndroidThreadUtil threadUtil) {
    this.threadUtil = threadUtil;
  }

  public void logStackTrace() {
    // AndroidThreadUtil decides the thread; a call on the UI thread grows only the all-threads
    // trace.
    if (!threadUtil.isUiThread()) {
      nonMainThreadsTrace.add(ExceptionUtil.getStackTraceString(new Throwable()));
    }
    allThreadsTrace.add(ExceptionUtil.getStackTraceString(new Throwable()));
  }

  public String getCustomData(Throwable exception) {
    if (exception instanceof IllegalStateException) {
      return StringLocaleUtil.format(
          "All Threads:\n%s\nNon Main Threads:\n%s",
          allThreadsTrace.toString(),
          nonMainThreadsTrace.toString());
    }
    // Any other exception type, including null, gets no custom data.
    return null;
  }
}
