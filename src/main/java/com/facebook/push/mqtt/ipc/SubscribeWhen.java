package com.facebook.push.mqtt.ipc;

/**
 * When a sticky topic is subscribed: always, or only while the device is in use.
 */
public enum SubscribeWhen {
  SUBSCRIBE_ALWAYS,
  SUBSCRIBE_ON_DEVICE_USE,
}
