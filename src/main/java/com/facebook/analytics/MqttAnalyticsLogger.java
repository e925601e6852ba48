package com.facebook.analytics;

import com.facebook.analytics.logger.AnalyticsLogger;
import com.facebook.analytics.logger.HoneyClientEvent;
import com.facebook.inject.InjectorLike;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The events of the push (MQTT) connection: how long a received message took to reach the app's
 * process, and how often the keepalive woke the device.
 */
@Singleton
public class MqttAnalyticsLogger {

  public static final String IPC_DELAY = "mqtt_ipc_delay";
  public static final String KEEPALIVE_WAKEUPS = "mqtt_keepalive_wakeups";

  private static MqttAnalyticsLogger sInstance;
  private static InjectorLike sInstanceInjector;

  private final AnalyticsLogger analyticsLogger;

  @Inject
  public MqttAnalyticsLogger(AnalyticsLogger analyticsLogger) {
    this.analyticsLogger = analyticsLogger;
  }

  public static MqttAnalyticsLogger getInstance(InjectorLike injector) {
    InjectorLike applicationInjector = injector.getApplicationInjector();
    synchronized (MqttAnalyticsLogger.class) {
      if (sInstance == null || sInstanceInjector != applicationInjector) {
        sInstance = new MqttAnalyticsLogger(DefaultAnalyticsLogger.getInstance(applicationInjector));
        sInstanceInjector = applicationInjector;
      }
      return sInstance;
    }
  }

  public void logIpcDelay(String topicName, long delayMs) {
    analyticsLogger.reportEvent(new HoneyClientEvent(IPC_DELAY)
        .addParameter("topic", topicName)
        .addParameter("delay_ms", delayMs));
  }

  /**
   * The wakeups since the keepalive started, and those of the last hour.
   */
  public void logKeepaliveWakeups(int totalWakeups, int recentWakeups) {
    analyticsLogger.reportEvent(new HoneyClientEvent(KEEPALIVE_WAKEUPS)
        .addParameter("total", totalWakeups)
        .addParameter("last_hour", recentWakeups));
  }
}
