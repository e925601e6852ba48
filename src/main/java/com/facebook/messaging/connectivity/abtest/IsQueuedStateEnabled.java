package com.facebook.messaging.connectivity.abtest;

import com.google.inject.BindingAnnotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Whether messages waiting for a connection show as queued.
 */
@BindingAnnotation
@Retention(RetentionPolicy.RUNTIME)
public @interface IsQueuedStateEnabled {}
