package com.facebook.messaging.payment.config;

import com.google.inject.BindingAnnotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Whether the user may send money in messages.
 */
@BindingAnnotation
@Retention(RetentionPolicy.RUNTIME)
public @interface AreP2pPaymentsSendEnabled {}
