/*
 * Logs one analytics event holding the strongest nearby wifi networks for a page. logWifiScan asks
 * WifiHelper for sorted, capped scan results, converts them to JSON with hashed BSSIDs and sends
 * them through InteractionLogger. getInstance builds a new handler on each call, and getLazy
 * returns a wrapper that builds it on first use.
 */
package com.facebook.places.wifi;

import android.net.wifi.ScanResult;

import com.facebook.analytics.InteractionLogger;
import com.facebook.analytics.logger.HoneyClientEvent;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.google.common.base.Preconditions;

import java.util.List;

import javax.inject.Inject;

/**
 * Logs the nearby wifi scan results for a page.
 */
public class CheckinWifiDataHandler {
  private static final Class<?> logClass = CheckinWifiDataHandler.class;

  private InteractionLogger interactionLogger;
  private WifiHelper wifiHelper;

  private static CheckinWifiDataHandler createInstance(InjectorLike injector) {
    return new CheckinWifiDataHandler(
        InteractionLogger.getInstance(injector),
        WifiHelper.getInstance(injector));
  }

  public static CheckinWifiDataHandler getInstance(InjectorLike injector) {
    return createInstance(injector);
  }

  @Inject
  public CheckinWifiDataHandler(InteractionLogger interactionLogger,
                                WifiHelper wifiHelper) {
    this.interactionLogger = interactionLogger;
    this.wifiHelper = wifiHelper;
  }

  public void logWifiScan(long pageId) {
    // A page id of zero or below throws IllegalArgumentException before any scan is read.
    Preconditions.checkArgument(pageId > 0);

    List<ScanResult> scanResults = wifiHelper.getNearbyScanResults();
    // Null means wifi is off or no results were returned, so no event is logged. An empty list
    // still logs an event, with an empty scan_results array.
    if (scanResults == null) {
      return;
    }

    final HoneyClientEvent event = new HoneyClientEvent("places_location_tag_wifi_scan")
      .addParameter("page_id", pageId)
      .addParameter("scan_results", WifiHelper.scanResultsToJson(scanResults));
    interactionLogger.logEvent(event);
  }


  public static Lazy<CheckinWifiDataHandler> getLazy(
      final InjectorLike injector) {
    return new Lazy_CheckinWifiDataHandler__com_facebook_places_wifi_CheckinWifiDataHandler__INJECTED_BY_TemplateInjector(injector);
  }


}
