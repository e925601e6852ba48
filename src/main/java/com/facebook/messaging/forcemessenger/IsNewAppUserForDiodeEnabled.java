package com.facebook.messaging.forcemessenger;

import com.google.inject.BindingAnnotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Whether the mandatory diode experiment applies to users new to the app.
 */
@BindingAnnotation
@Retention(RetentionPolicy.RUNTIME)
public @interface IsNewAppUserForDiodeEnabled {}
