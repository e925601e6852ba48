package com.facebook.messaging.payment.config;

import com.google.inject.BindingAnnotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Whether payment messages are shown in threads.
 */
@BindingAnnotation
@Retention(RetentionPolicy.RUNTIME)
public @interface IsPaymentMessageDisplayEnabled {}
