package com.facebook.orca.threadview;

import android.text.style.URLSpan;

import com.facebook.analytics.logger.AnalyticsLogger;
import com.facebook.analytics.AnalyticsLoggerMethodAutoProvider;
import com.facebook.analytics.logger.HoneyClientEvent;
import com.facebook.inject.InjectorLike;
import com.facebook.messaging.model.messages.Message;

import javax.inject.Inject;

/**
 * Told of each link tapped in a message of the thread view; it logs the tap with the message and
 * thread it came from. Opening the link is the row's job.
 */
public class ThreadViewLinkClickHandler {
  private final AnalyticsLogger analyticsLogger;

  public static ThreadViewLinkClickHandler getInstance(InjectorLike injector) {
    return new ThreadViewLinkClickHandler(AnalyticsLoggerMethodAutoProvider.getInstance(injector));
  }

  @Inject
  public ThreadViewLinkClickHandler(AnalyticsLogger analyticsLogger) {
    this.analyticsLogger = analyticsLogger;
  }

  public void onLinkClicked(Message message, URLSpan urlSpan) {
    analyticsLogger.reportEvent(new HoneyClientEvent("message_link_click")
        .addParameter("message_id", message.id)
        .addParameter("thread_id", message.threadId)
        .addParameter("url", urlSpan.getURL()));
  }
}
