package com.facebook.messaging.video.config;

import com.google.inject.BindingAnnotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Qualifies the value of the send video v5 gatekeeper.
 */
@BindingAnnotation
@Retention(RetentionPolicy.RUNTIME)
public @interface SendVideoV5Gk {
}
