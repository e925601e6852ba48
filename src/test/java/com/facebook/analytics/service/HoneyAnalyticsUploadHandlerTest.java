/*
 * Sends events from a real DefaultAnalyticsLogger through AnalyticsEventSender into
 * AnalyticsStorage. It then uploads them with HoneyAnalyticsUploadHandler against a stub
 * SingleMethodRunner that records each message and answers with a sampling config. The stub can
 * also be made to fail every call. setUp gives each test new preferences, storage and a logging
 * policy, and every handler built in that test shares them. The tests check three things: stored
 * events go up in one message and are then deleted; a failed send keeps them only when retry is
 * on; an event blocked by a returned config is left out of the next upload.
 */
package com.facebook.analytics.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.facebook.analytics.DefaultAnalyticsLogger;
import com.facebook.analytics.HoneyAnalyticsEvent;
import com.facebook.analytics.client.AnalyticsEventSender;
import com.facebook.analytics.counter.CountersPrefWriterReaderTest;
import com.facebook.analytics.db.AnalyticsSessionManager;
import com.facebook.analytics.db.AnalyticsStorage;
import com.facebook.analytics.logger.HoneyClientEvent;
import com.facebook.common.callercontext.CallerContext;
import com.facebook.common.hardware.FbNetworkManager;
import com.facebook.common.time.Clock;
import com.facebook.config.application.PlatformAppConfig;
import com.facebook.config.versioninfo.AppVersionInfo;
import com.facebook.device_id.UniqueIdForDeviceHolder;
import com.facebook.http.protocol.ApiMethod;
import com.facebook.http.protocol.ApiMethodRunnerParams;
import com.facebook.http.protocol.SingleMethodRunner;
import com.facebook.inject.Lazy;
import com.facebook.prefs.shared.FbSharedPreferences;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.common.util.concurrent.MoreExecutors;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Logged events travel from the logger through the storage to the logging API method.
 */
@RunWith(RobolectricTestRunner.class)
public class HoneyAnalyticsUploadHandlerTest {

  /**
   * Each message the runner was given, as text, in call order.
   */
  private final List<String> sentMessages = new ArrayList<String>();
  /**
   * Tags the sender passes to the periodic reporter. They are only recorded, so logging alone
   * never starts an upload.
   */
  private final List<String> flushTags = new ArrayList<String>();
  /**
   * When true, every run call throws IOException before it records anything.
   */
  private boolean serverFails;
  /**
   * When null, the reply has no checksum and no config. Otherwise the reply has checksum "v1" and
   * this JSON list of blocked event names.
   */
  private String samplingConfig;
  private FbSharedPreferences preferences;
  private AnalyticsStorage storage;
  private AnalyticsLoggingPolicy policy;

  /**
   * Both shorter overloads pass their arguments on to the four-argument run, so whichever one the
   * handler calls goes through the same fail-or-record logic.
   */
  private final SingleMethodRunner runner = new SingleMethodRunner() {
    @Override
    public <PARAMS, RESULT> RESULT run(ApiMethod<PARAMS, RESULT> method, PARAMS params)
        throws Exception {
      return run(method, params, null, null);
    }

    @Override
    public <PARAMS, RESULT> RESULT run(
        ApiMethod<PARAMS, RESULT> method, PARAMS params, CallerContext callerContext)
        throws Exception {
      return run(method, params, null, callerContext);
    }

    @SuppressWarnings("unchecked")
    @Override
    public <PARAMS, RESULT> RESULT run(
        ApiMethod<PARAMS, RESULT> method,
        PARAMS params,
        ApiMethodRunnerParams runnerParams,
        CallerContext callerContext) throws Exception {
      if (serverFails) {
        throw new IOException("server unreachable");
      }
      sentMessages.add((String) params);
      // Whatever method is run, the reply is a sampling config response, cast to the caller's
      // result type.
      return (RESULT) new AnalyticsSamplingConfigResponse(
          samplingConfig == null ? null : "v1", samplingConfig);
    }
  };

  @Before
  public void setUp() {
    preferences = CountersPrefWriterReaderTest.newPreferences();
    storage = new AnalyticsStorage(RuntimeEnvironment.getApplication());
    // The policy keeps the sampling config in the same preferences. Its Lazy hands out a new
    // ObjectMapper on each get.
    policy = new AnalyticsLoggingPolicy(preferences, new Lazy<ObjectMapper>() {
      @Override
      public ObjectMapper get() {
        return new ObjectMapper();
      }
    });
  }

  /**
   * Handlers built here share storage, policy and preferences. Only through these does state carry
   * from one upload to the next. retryEnabled decides whether a failed send leaves the events
   * stored.
   */
  private HoneyAnalyticsUploadHandler newUploadHandler(boolean retryEnabled) {
    // The session manager and the handler both get a constant time of 1234000.
    Clock clock = new Clock() {
      @Override
      public long now() {
        return 1234000;
      }
    };
    return new HoneyAnalyticsUploadHandler(
        new PlatformAppConfig() {
          @Override
          public String getAppId() {
            return "350685531728";
          }

          @Override
          public String getAppName() {
            return "app";
          }
        },
        new AppVersionInfo() {
          @Override
          public String getVersionName() {
            return "1.0";
          }
        },
        policy,
        storage,
        new AnalyticsSessionManager(preferences, clock),
        null,
        new UniqueIdForDeviceHolder(preferences),
        new FbNetworkManager(RuntimeEnvironment.getApplication()),
        runner,
        new SendAnalyticLogsMethod(),
        clock,
        retryEnabled);
  }

  /**
   * Builds a real logger whose sender writes to storage on a direct executor. The work runs on the
   * calling thread, so storage holds the events as soon as flush returns.
   */
  private void logThroughTheLogger(String... eventNames) {
    DefaultAnalyticsLogger logger = new DefaultAnalyticsLogger();
    final AnalyticsEventSender sender = new AnalyticsEventSender(
        storage,
        (ExecutorService) MoreExecutors.newDirectExecutorService(),
        new HoneyAnalyticsPeriodicReporter() {
          @Override
          public void reportTag(String tag) {
            flushTags.add(tag);
          }
        });
    logger.setEventSender(new Lazy<AnalyticsEventSender>() {
      @Override
      public AnalyticsEventSender get() {
        return sender;
      }
    });
    for (String name : eventNames) {
      // Each event has a parameter "k" set to the length of its name; for example, "tap" gives 3.
      logger.reportEvent(new HoneyClientEvent(name).addParameter("k", name.length()));
    }
    logger.flush();
  }

  @Test
  public void loggedEventsAreUploadedOnceAndForgotten() throws Exception {
    logThroughTheLogger("tap", "scroll");
    assertEquals(2, storage.getEventCount());
    // Two events and one flush give a single tag, so both events go up under it.
    assertEquals(1, flushTags.size());

    // The handler is called with the tag the sender reported, and the message's "tag" field comes
    // back as AnalyticsEventSender.FLUSH_TAG.
    newUploadHandler(true).upload(flushTags.get(0));

    assertEquals(1, sentMessages.size());
    JsonNode message = new ObjectMapper().readTree(sentMessages.get(0));
    assertEquals(AnalyticsEventSender.FLUSH_TAG, message.get("tag").asText());
    assertEquals("350685531728", message.get("app_id").asText());
    assertEquals(2, message.get("data").size());
    assertEquals("tap", message.get("data").get(0).get("name").asText());
    // After the send succeeds, the uploaded events are deleted from storage.
    assertEquals(0, storage.getEventCount());

    // Storage is now empty, so this upload makes no call and the message count stays at one.
    newUploadHandler(true).upload("again");
    assertEquals(1, sentMessages.size());
  }

  @Test
  public void failedUploadKeepsTheEventsWhenRetryIsEnabled() {
    logThroughTheLogger("tap");
    // From here on every call to the runner throws, so each send fails.
    serverFails = true;

    // With retry on, the failed send leaves the event in storage.
    newUploadHandler(true).upload("t");
    assertEquals(1, storage.getEventCount());

    // With retry off, the same failure discards the event.
    newUploadHandler(false).upload("t");
    assertEquals(0, storage.getEventCount());
  }

  @Test
  public void eventsTheServerBlocksAreNotSent() throws Exception {
    // The reply to the first upload carries this config, and the policy stores it.
    samplingConfig = "[\"noisy\"]";
    logThroughTheLogger("first");
    newUploadHandler(true).upload("t");
    assertFalse(policy.shouldLog("noisy"));

    // "noisy" is logged like any event but is blocked by the config that is now stored.
    logThroughTheLogger("noisy", "kept");
    newUploadHandler(true).upload("t");

    // Index 1 is the second message, the one sent after the config arrived.
    JsonNode data = new ObjectMapper().readTree(sentMessages.get(1)).get("data");
    assertEquals(1, data.size());
    assertEquals("kept", data.get(0).get("name").asText());
    // The blocked event is removed too, so storage is empty after the upload.
    assertTrue(storage.getEventCount() == 0);
  }
}
