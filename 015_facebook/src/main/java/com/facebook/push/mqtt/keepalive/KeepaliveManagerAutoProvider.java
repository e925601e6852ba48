/*
 * Constructs a new KeepaliveManager on each get, pulling every dependency from the injector. The
 * clock is the MonotonicClock bound under ElapsedRealtimeSinceBoot, matching the
 * ELAPSED_REALTIME_WAKEUP alarms the manager sets.
 */
package com.facebook.push.mqtt.keepalive;

import android.content.Context;

import com.facebook.analytics.MqttAnalyticsLogger;
import com.facebook.common.alarm.FbAlarmManager;
import com.facebook.common.process.ProcessUtil;
import com.facebook.common.time.ElapsedRealtimeSinceBoot;
import com.facebook.common.time.MonotonicClock;
import com.facebook.inject.AbstractProvider;

public final class KeepaliveManagerAutoProvider extends AbstractProvider<KeepaliveManager> {
  @Override
  public KeepaliveManager get() {
    return new KeepaliveManager(
        getInstance(Context.class),
        getInstance(MqttAnalyticsLogger.class),
        getInstance(KeepaliveInterval.class),
        getInstanceWithAnnotation(MonotonicClock.class, ElapsedRealtimeSinceBoot.class),
        getInstance(FbAlarmManager.class),
        getInstance(ProcessUtil.class));
  }
}
