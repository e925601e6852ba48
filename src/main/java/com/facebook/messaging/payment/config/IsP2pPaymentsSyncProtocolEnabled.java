package com.facebook.messaging.payment.config;

import com.google.inject.BindingAnnotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Whether payments are kept up to date by the payments sync protocol.
 */
@BindingAnnotation
@Retention(RetentionPolicy.RUNTIME)
public @interface IsP2pPaymentsSyncProtocolEnabled {}
