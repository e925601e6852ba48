/*
 * Builds a HoneyAnalyticsUploadHandler by asking the provider base for each of its twelve
 * dependencies and passing them straight to the handler constructor.
 */
package com.facebook.analytics.service;

import android.telephony.TelephonyManager;

import com.facebook.analytics.db.AnalyticsSessionManager;
import com.facebook.analytics.db.AnalyticsStorage;
import com.facebook.analytics.module.IsUploadRetryEnabled;
import com.facebook.common.hardware.FbNetworkManager;
import com.facebook.common.time.Clock;
import com.facebook.config.application.PlatformAppConfig;
import com.facebook.config.versioninfo.AppVersionInfo;
import com.facebook.device_id.UniqueIdForDeviceHolder;
import com.facebook.http.protocol.SingleMethodRunner;
import com.facebook.inject.AbstractProvider;

public final class HoneyAnalyticsUploadHandlerAutoProvider extends AbstractProvider<HoneyAnalyticsUploadHandler> {
  @Override
  public HoneyAnalyticsUploadHandler get() {
    // Each get call builds a new handler instead of returning a stored one.
    return createUploadHandler();
  }

  public HoneyAnalyticsUploadHandler createUploadHandler() {
    // Arguments must stay in the handler constructor's parameter order. The last one is the
    // Boolean bound under the IsUploadRetryEnabled annotation rather than a plain Boolean.
    return new HoneyAnalyticsUploadHandler(getInstance(PlatformAppConfig.class), getInstance(AppVersionInfo.class), getInstance(AnalyticsLoggingPolicy.class), getInstance(AnalyticsStorage.class), getInstance(AnalyticsSessionManager.class), getInstance(TelephonyManager.class), getInstance(UniqueIdForDeviceHolder.class), getInstance(FbNetworkManager.class), getInstance(SingleMethodRunner.class), getInstance(SendAnalyticLogsMethod.class), getInstance(Clock.class), getInstanceWithAnnotation(Boolean.class, IsUploadRetryEnabled.class));
  }
}
