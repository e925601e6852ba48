package com.facebook.analytics.periodicreporters;

import com.facebook.analytics.logger.HoneyClientEvent;

/**
 * Adds what a part of the app knows of the device's state to the periodic device info event.
 */
public interface DeviceInfoPeriodicReporterAdditionalInfo {

  void addAdditionalInfo(HoneyClientEvent event);
}
