package com.facebook.quickinvite;

import com.facebook.analytics.logger.AnalyticsLogger;
import com.facebook.analytics.logger.HoneyClientEvent;
import com.facebook.analytics.AnalyticsLoggerMethodAutoProvider;
import com.facebook.inject.InjectorLike;

import javax.annotation.Nullable;
import javax.inject.Inject;

/**
 * Logs what the user does with a quick invite (the dialog that offers to invite a person to
 * Messenger): each action is an event named for it, with the invitee and the thread it comes
 * from.
 */
public class QuickInviteLogger {
  private final AnalyticsLogger analyticsLogger;

  public static QuickInviteLogger getInstance(InjectorLike injector) {
    return new QuickInviteLogger(
        AnalyticsLoggerMethodAutoProvider.getInstance(injector));
  }

  @Inject
  public QuickInviteLogger(AnalyticsLogger analyticsLogger) {
    this.analyticsLogger = analyticsLogger;
  }

  public void logQuickInviteAction(
      String action, @Nullable String inviteeId, @Nullable String threadId) {
    analyticsLogger.reportEvent(new HoneyClientEvent(action)
        .addParameter("invitee_id", inviteeId)
        .addParameter("thread_id", threadId));
  }
}
