/*
 * Stores MQTT client flight recorder events in a ring buffer of capacity 20 and echoes each to the
 * verbose log.
 */
package com.facebook.mqtt.diagnostics;

import android.util.Log;
import com.facebook.common.collect.RingBuffer;
import com.facebook.common.diagnostics.FlightRecorderEvent;
import com.facebook.common.util.StringUtil;
import com.facebook.debug.log.BLog;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class MqttFlightRecorder {
  private static final int MAX_RECENT_VISITED_EVENT = 20;
  private static final Class<?> TAG = MqttFlightRecorder.class;

  private final RingBuffer<FlightRecorderEvent> events;

  @Inject
  public MqttFlightRecorder() {
    events = new RingBuffer<FlightRecorderEvent>(MAX_RECENT_VISITED_EVENT);
  }

  public void record(FlightRecorderEvent event) {
    // Checking first skips describe() and normalization when verbose logging is off; the event is
    // stored either way.
    if (BLog.isLoggable(TAG, Log.VERBOSE)) {
      BLog.verbose(TAG, "%s", StringUtil.normalize(event.describe()));
    }
    events.add(event);
  }
}
