package com.facebook.composer.minutiae;

import com.google.inject.BindingAnnotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Binding annotation: whether the minutiae nux bubble may be shown.
 */
@BindingAnnotation
@Retention(RetentionPolicy.RUNTIME)
public @interface IsMinutiaeNuxEnabled {}
