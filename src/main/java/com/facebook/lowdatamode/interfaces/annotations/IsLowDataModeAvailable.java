package com.facebook.lowdatamode.interfaces.annotations;

import com.google.inject.BindingAnnotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Binding annotation: is low data mode available (the "fb4a_low_data_mode" gatekeeper).
 */
@BindingAnnotation
@Retention(RetentionPolicy.RUNTIME)
public @interface IsLowDataModeAvailable {}
