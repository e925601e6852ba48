package com.facebook.push.mqtt.service;

import com.google.inject.BindingAnnotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Binding annotation: the set of topic providers whose topics the client subscribes to on its own.
 */
@BindingAnnotation
@Retention(RetentionPolicy.RUNTIME)
public @interface MqttTopicList {}
