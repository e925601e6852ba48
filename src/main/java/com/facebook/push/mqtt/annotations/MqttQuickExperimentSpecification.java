package com.facebook.push.mqtt.annotations;

import com.google.inject.BindingAnnotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Binding annotation: mqtt quick experiment specification.
 */
@BindingAnnotation
@Retention(RetentionPolicy.RUNTIME)
public @interface MqttQuickExperimentSpecification {}
