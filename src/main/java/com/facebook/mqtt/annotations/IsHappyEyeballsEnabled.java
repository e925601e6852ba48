package com.facebook.mqtt.annotations;

import com.google.inject.BindingAnnotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Whether the MQTT client races its connection attempts (happy eyeballs).
 */
@BindingAnnotation
@Retention(RetentionPolicy.RUNTIME)
public @interface IsHappyEyeballsEnabled {}
