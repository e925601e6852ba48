package com.facebook.messaging.payment.config;

import com.google.inject.BindingAnnotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Whether a payment card must be verified before it is used.
 */
@BindingAnnotation
@Retention(RetentionPolicy.RUNTIME)
public @interface IsP2pPaymentCardVerificationEnabled {}
