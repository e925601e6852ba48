package com.facebook.push.mqtt.annotations;

import com.google.inject.BindingAnnotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Binding annotation: mqtt endpoint capability.
 */
@BindingAnnotation
@Retention(RetentionPolicy.RUNTIME)
public @interface MqttEndpointCapability {}
