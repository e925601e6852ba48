package com.facebook.messaging.payment.analytics;

import com.facebook.analytics.DefaultAnalyticsLogger;
import com.facebook.analytics.logger.AnalyticsLogger;
import com.facebook.analytics.logger.HoneyClientEvent;
import com.facebook.inject.InjectorLike;

import javax.inject.Inject;

/**
 * Logs the steps of the payment flows, each event with the user on the other side of the payment.
 */
public class PaymentsLogger {
  private static final String MODULE = "p2p_payments";

  private final AnalyticsLogger analyticsLogger;

  public static PaymentsLogger getInstance(InjectorLike injector) {
    return new PaymentsLogger(DefaultAnalyticsLogger.getInstance(injector));
  }

  @Inject
  public PaymentsLogger(AnalyticsLogger analyticsLogger) {
    this.analyticsLogger = analyticsLogger;
  }

  /**
   * @param eventName e.g. "p2p_send_money_cancelled"
   * @param otherUserId the id of the user the money goes to or comes from
   */
  public void logEvent(String eventName, String otherUserId) {
    analyticsLogger.reportEvent(
        new HoneyClientEvent(eventName).setModule(MODULE).addParameter("other_user_id", otherUserId));
  }
}
