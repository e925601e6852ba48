package com.facebook.push.mqtt.service;

/**
 * How a subscription record of the push service lives. ALWAYS and DEVICE_USE are the sticky
 * modes; QUIET and TRANSIENT records are not kept. Records write the ordinal to their stream, so
 * the order stays.
 */
public enum MqttPushServiceSubscriptionMode {
  ALWAYS,
  DEVICE_USE,
  QUIET,
  TRANSIENT,
}
