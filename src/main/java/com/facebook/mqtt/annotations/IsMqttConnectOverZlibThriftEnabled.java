package com.facebook.mqtt.annotations;

import com.google.inject.BindingAnnotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Whether the MQTT connect message is sent as zlib-compressed thrift.
 */
@BindingAnnotation
@Retention(RetentionPolicy.RUNTIME)
public @interface IsMqttConnectOverZlibThriftEnabled {}
