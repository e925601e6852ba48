package com.facebook.push;

/**
 * Enumerates the push sources known to the push code, eight in all.
 */
public enum PushSource {

  ADM,
  C2DM,
  NNA,
  MQTT,
  MQTT_PUSH,
  FBNS,
  MMS,
  INTEGRATION_TEST;
}
