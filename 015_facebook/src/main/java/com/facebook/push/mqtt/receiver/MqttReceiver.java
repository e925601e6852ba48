/*
 * Intent service that unpacks MQTT publish intents and passes each topic and payload to every
 * registered MqttPushHandler. onCreate waits for app initialization, then pulls the handlers,
 * clock and logger from the injector, so handleIntent depends on it having run. Each non-null
 * intent, whatever its action, is passed to MqttBroadcastReceiver.completeWakefulIntent in the
 * finally block, even when a handler throws.
 */
package com.facebook.push.mqtt.receiver;

import android.content.Intent;

import com.facebook.analytics.MqttAnalyticsLogger;
import com.facebook.base.service.FbIntentService;
import com.facebook.common.init.AppInitLockHelper;
import com.facebook.common.time.MonotonicClock;
import com.facebook.inject.FbInjector;
import com.facebook.push.mqtt.service.PublishedPayloadDescriptor;

import java.util.Set;

/**
 * Receiver for MQTT publish messages sent through IPC.
 */
public class MqttReceiver extends FbIntentService {

  private Set<MqttPushHandler> pushHandlers;
  private MonotonicClock clock;
  private MqttAnalyticsLogger analyticsLogger;

  public MqttReceiver() {
    super("MqttReceiver");
  }

  @Override
  public void onCreate() {
    super.onCreate();

    // Wait for app initialization before using injected dependencies.
    AppInitLockHelper.initialize(this);
    FbInjector injector = FbInjector.get(this);
    pushHandlers = injector.getSet(MqttPushHandler.class);
    clock = injector.getInstance(MonotonicClock.class);
    analyticsLogger = injector.getInstance(MqttAnalyticsLogger.class);
  }

  @Override
  protected void handleIntent(Intent intent) {
    try {
      if (null == intent) {
        return;
      }

      if ("com.facebook.push.mqtt.ACTION_MQTT_PUBLISH_ARRIVED".equals(intent.getAction())) {
        PublishedPayloadDescriptor descriptor = new PublishedPayloadDescriptor(intent.getExtras());
        String topicName = descriptor.getTopicName();
        byte[] payload = descriptor.getPayload();
        long receivedTimeMs = descriptor.getReceivedTimeMs();

        // log IPC delay
        if (receivedTimeMs != 0) {
          analyticsLogger.logIpcDelay(topicName, clock.now() - receivedTimeMs);
        }

        // Handlers run in set iteration order; an exception from one stops the rest, though the
        // finally block still runs.
        for (MqttPushHandler handler : pushHandlers) {
          handler.onMessage(topicName, payload);
        }
      }
    } finally {
      if (null != intent) {
        MqttBroadcastReceiver.completeWakefulIntent(intent);
      }
    }
  }
}
