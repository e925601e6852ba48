package com.facebook.messaging.video.config;

import com.google.inject.BindingAnnotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Qualifies the value of the transcode video v7 gatekeeper (a TriState).
 */
@BindingAnnotation
@Retention(RetentionPolicy.RUNTIME)
public @interface TranscodeVideoV7Gk {
}
