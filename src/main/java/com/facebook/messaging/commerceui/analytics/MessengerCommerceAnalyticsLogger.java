/*
 * Builds one HoneyClientEvent per call, with a fixed event name and the given parameters, and
 * hands it to report, which tags it with the messenger_commerce module before passing it to the
 * injected AnalyticsLogger. The public log methods don't depend on each other, so they can be
 * called in any order.
 */
package com.facebook.messaging.commerceui.analytics;

import com.facebook.analytics.AnalyticsLoggerMethodAutoProvider;
import com.facebook.analytics.logger.AnalyticsLogger;
import com.facebook.analytics.logger.HoneyClientEvent;
import com.facebook.inject.InjectorLike;

import javax.annotation.Nullable;
import javax.inject.Inject;

/**
 * Reports what happens in the commerce views of a thread (receipts, shipments, the business admin
 * messages): the user's taps, and each request to the server with its outcome and how long it
 * took.
 */
public class MessengerCommerceAnalyticsLogger {
  private static final String MODULE = "messenger_commerce";

  /**
   * The kinds of commerce requests to the server.
   */
  public enum CommerceNetworkRequestTypes {
    RECEIPT,
    SHIPMENT,
    UNLINK_BUSINESS
  }

  private final AnalyticsLogger analyticsLogger;

  @Inject
  public MessengerCommerceAnalyticsLogger(AnalyticsLogger analyticsLogger) {
    this.analyticsLogger = analyticsLogger;
  }

  /**
   * Builds a new logger on each call, using the AnalyticsLogger that the injector's provider
   * returns.
   */
  public static MessengerCommerceAnalyticsLogger getInstance(InjectorLike injector) {
    return new MessengerCommerceAnalyticsLogger(
        AnalyticsLoggerMethodAutoProvider.getInstance(injector));
  }

  public void logNetworkRequest(
      CommerceNetworkRequestTypes requestType,
      boolean success,
      long durationMs,
      @Nullable String errorMessage) {
    // The enum constant's name, such as SHIPMENT, goes in as request_type; a null requestType
    // makes name() throw.
    report(new HoneyClientEvent("commerce_network_request")
        .addParameter("request_type", requestType.name())
        .addParameter("success", success)
        .addParameter("duration_ms", durationMs)
        .addParameter("error_message", errorMessage));
  }

  /**
   * A null id is passed to addParameter as it is.
   */
  public void logReceiptClick(@Nullable String receiptId) {
    report(new HoneyClientEvent("commerce_receipt_click").addParameter("receipt_id", receiptId));
  }

  public void logTrackingLinkClick(@Nullable String shipmentId) {
    report(new HoneyClientEvent("commerce_tracking_link_click")
        .addParameter("shipment_id", shipmentId));
  }

  public void logUnlinkBusiness(@Nullable String businessId) {
    report(new HoneyClientEvent("commerce_unlink_business")
        .addParameter("business_id", businessId));
  }

  /**
   * Every event goes through here, so each one carries the same module.
   */
  private void report(HoneyClientEvent event) {
    analyticsLogger.reportEvent(event.setModule(MODULE));
  }
}
