package com.facebook.push.mqtt.service;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.facebook.common.process.ProcessName;
import com.facebook.common.process.ProcessUtil;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Broadcasts the push service's events to the app's processes: a publish that arrived for a
 * subscription goes out as "com.facebook.push.mqtt.ACTION_MQTT_PUBLISH_ARRIVED" with the payload
 * descriptor and the subscription's category (extra {@link #EXTRA_CATEGORY}; not an intent
 * category, which the receivers' filters don't list) as extras. A publish for this process is sent
 * locally (LocalMqttBroadcastReceiver); one for another process goes to the app's package, where
 * MqttBroadcastReceiver hands it to MqttReceiver.
 */
@Singleton
public class PushStateBroadcaster {
  static final String ACTION_MQTT_PUBLISH_ARRIVED =
      "com.facebook.push.mqtt.ACTION_MQTT_PUBLISH_ARRIVED";
  static final String EXTRA_CATEGORY = "category";

  private final Context context;
  private final ProcessUtil processUtil;

  @Inject
  public PushStateBroadcaster(Context context, ProcessUtil processUtil) {
    this.context = context;
    this.processUtil = processUtil;
  }

  public void broadcastPublishArrived(
      String destinationProcessName,
      String category,
      PublishedPayloadDescriptor publishedPayloadDescriptor) {
    Intent intent = new Intent(ACTION_MQTT_PUBLISH_ARRIVED)
        .putExtras(publishedPayloadDescriptor.toBundle())
        .putExtra(EXTRA_CATEGORY, category);
    ProcessName currentProcess = processUtil.getCurrentProcess();
    if (currentProcess != null && destinationProcessName.equals(currentProcess.getName())) {
      LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    } else {
      intent.setPackage(context.getPackageName());
      context.sendBroadcast(intent);
    }
  }
}
