package com.facebook.messaging.video.config;

import com.google.inject.BindingAnnotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Whether video clips play inline in threads.
 */
@BindingAnnotation
@Retention(RetentionPolicy.RUNTIME)
public @interface IsInlineVideoEnabled {}
