package com.facebook.messaging.payment.sync.annotations;

import com.google.inject.BindingAnnotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * The protocol version the payments sync queue asks the server for.
 */
@BindingAnnotation
@Retention(RetentionPolicy.RUNTIME)
public @interface PaymentsSyncApiVersion {
}
