/*
 * Drains the event store in batches: each batch is read, parsed, filtered by the logging policy,
 * wrapped in one message with app, device and session fields, and sent through SingleMethodRunner
 * with SendAnalyticLogsMethod. A successful send feeds the server's reply back into the policy as
 * its new sampling config, and the batch is then deleted up to its highest row id. The loop
 * repeats until the store returns an empty batch or a failed send with retry on stops it.
 */
package com.facebook.analytics.service;

import android.telephony.TelephonyManager;

import com.facebook.analytics.db.AnalyticsSessionManager;
import com.facebook.analytics.db.AnalyticsStorage;
import com.facebook.common.hardware.FbNetworkManager;
import com.facebook.common.time.Clock;
import com.facebook.config.application.PlatformAppConfig;
import com.facebook.config.versioninfo.AppVersionInfo;
import com.facebook.debug.log.BLog;
import com.facebook.device_id.UniqueIdForDeviceHolder;
import com.facebook.http.protocol.SingleMethodRunner;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.JsonNodeFactory;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.io.IOException;
import java.util.Map;

import javax.annotation.Nullable;

/**
 * Uploads the stored analytics events, a batch at a time, through the logging API method. Events
 * whose names the server's sampling config blocks are dropped instead of sent. A batch is
 * forgotten once the server took it; when its upload fails it stays stored for the next upload if
 * retrying is enabled, else it is dropped. Nothing is sent while the device is offline.
 */
public class HoneyAnalyticsUploadHandler {

  private static final Class<?> TAG = HoneyAnalyticsUploadHandler.class;

  private final PlatformAppConfig appConfig;
  private final AppVersionInfo appVersionInfo;
  private final AnalyticsLoggingPolicy loggingPolicy;
  private final AnalyticsStorage storage;
  private final AnalyticsSessionManager sessionManager;
  private final TelephonyManager telephonyManager;
  private final UniqueIdForDeviceHolder uniqueIdForDeviceHolder;
  private final FbNetworkManager networkManager;
  private final SingleMethodRunner singleMethodRunner;
  private final SendAnalyticLogsMethod sendAnalyticLogsMethod;
  private final Clock clock;
  /**
   * Fixed at construction; decides whether a failed batch is kept or deleted.
   */
  private final boolean uploadRetryEnabled;
  /**
   * Used only by parse, to turn each stored row's text into a JSON tree.
   */
  private final ObjectMapper objectMapper = new ObjectMapper();

  public HoneyAnalyticsUploadHandler(
      PlatformAppConfig appConfig,
      AppVersionInfo appVersionInfo,
      AnalyticsLoggingPolicy loggingPolicy,
      AnalyticsStorage storage,
      AnalyticsSessionManager sessionManager,
      TelephonyManager telephonyManager,
      UniqueIdForDeviceHolder uniqueIdForDeviceHolder,
      FbNetworkManager networkManager,
      SingleMethodRunner singleMethodRunner,
      SendAnalyticLogsMethod sendAnalyticLogsMethod,
      Clock clock,
      Boolean uploadRetryEnabled) {
    this.appConfig = appConfig;
    this.appVersionInfo = appVersionInfo;
    this.loggingPolicy = loggingPolicy;
    this.storage = storage;
    this.sessionManager = sessionManager;
    this.telephonyManager = telephonyManager;
    this.uniqueIdForDeviceHolder = uniqueIdForDeviceHolder;
    this.networkManager = networkManager;
    this.singleMethodRunner = singleMethodRunner;
    this.sendAnalyticLogsMethod = sendAnalyticLogsMethod;
    this.clock = clock;
    // Boolean.TRUE.equals treats a null injected value as false, so retry is off unless it is
    // explicitly true.
    this.uploadRetryEnabled = Boolean.TRUE.equals(uploadRetryEnabled);
  }

  /**
   * Sends the stored events until none are left (or an upload fails).
   */
  public void upload(@Nullable String flushTag) {
    // Checked once before the loop; a connection lost mid-drain shows up only when a send throws.
    if (!networkManager.isConnected()) {
      return;
    }
    while (true) {
      // Keys are storage row ids and values the stored event JSON; how many rows a batch holds is
      // up to the storage.
      Map<Long, String> batch = storage.readBatch();
      if (batch.isEmpty()) {
        return;
      }
      // maxId tracks the highest row id in the batch so the delete below covers every row read,
      // dropped ones included; for ids 7, 9 and 8 it ends at 9.
      long maxId = 0;
      ArrayNode events = JsonNodeFactory.instance.arrayNode();
      for (Map.Entry<Long, String> entry : batch.entrySet()) {
        maxId = Math.max(maxId, entry.getKey());
        // Unparseable rows come back null and are skipped, so they are deleted with the batch and
        // never sent.
        JsonNode event = parse(entry.getValue());
        // path() returns a missing node instead of null, so an event without a name field reaches
        // shouldLog without a NullPointerException.
        if (event != null && loggingPolicy.shouldLog(event.path("name").asText())) {
          events.add(event);
        }
      }
      // A batch whose events were all filtered out is not sent, yet it is still deleted below.
      if (events.size() > 0) {
        try {
          // buildMessage runs on each attempt, so every send, even one that fails, takes the next
          // session sequence number.
          AnalyticsSamplingConfigResponse response = singleMethodRunner.run(
              sendAnalyticLogsMethod, buildMessage(flushTag, events).toString());
          // Reached only after a successful send; a throw here also lands in the catch.
          loggingPolicy.updateSamplingConfig(response);
        } catch (Exception e) {
          BLog.warn(TAG, "Analytics upload failed", e);
          // With retry on, returning leaves the batch stored to go out with the next upload; with
          // it off, control falls through and the failed batch is deleted.
          if (uploadRetryEnabled) {
            return;
          }
        }
      }
      // Deletes every row up to maxId before the next pass reads another batch.
      storage.deleteEventsUpTo(maxId);
    }
  }

  private ObjectNode buildMessage(@Nullable String flushTag, ArrayNode events) {
    ObjectNode message = JsonNodeFactory.instance.objectNode();
    // Divides by 1000.0 to send fractional seconds: 1,500 becomes 1.5.
    message.put("time", clock.now() / 1000.0);
    message.put("app_id", appConfig.getAppId());
    message.put("app_ver", appVersionInfo.getVersionName());
    message.put("device_id", uniqueIdForDeviceHolder.getDeviceId());
    message.put("session_id", sessionManager.getSessionId());
    message.put("seq", sessionManager.nextSequenceNumber());
    // With no telephony manager the carrier field is left out.
    if (telephonyManager != null) {
      message.put("carrier", telephonyManager.getNetworkOperatorName());
    }
    if (flushTag != null) {
      // Set only for a non-null flush tag, naming what asked for the upload.
      message.put("tag", flushTag);
    }
    // The filtered events go under data, in batch iteration order.
    message.set("data", events);
    return message;
  }

  @Nullable
  private JsonNode parse(String eventJson) {
    try {
      return objectMapper.readTree(eventJson);
    } catch (IOException e) {
      return null;
    }
  }
}
