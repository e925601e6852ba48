package com.facebook.lowdatamode.automatic.gk.annotations;

import com.google.inject.BindingAnnotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Binding annotation: is automatic low data mode available.
 */
@BindingAnnotation
@Retention(RetentionPolicy.RUNTIME)
public @interface IsAutomaticLowDataModeAvailable {}
