package com.facebook.push.mqtt.service;

import com.google.inject.BindingAnnotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Binding annotation: gatekeeper "android_mqtt_presence_thrift", whether presence is sent over
 * MQTT as thrift.
 */
@BindingAnnotation
@Retention(RetentionPolicy.RUNTIME)
public @interface MqttPresenceThriftGatekeeper {}
