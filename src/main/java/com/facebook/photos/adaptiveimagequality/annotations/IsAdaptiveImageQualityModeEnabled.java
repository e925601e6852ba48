package com.facebook.photos.adaptiveimagequality.annotations;

import com.google.inject.BindingAnnotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Binding annotation: whether adaptive image quality mode is on (its gatekeeper).
 */
@BindingAnnotation
@Retention(RetentionPolicy.RUNTIME)
public @interface IsAdaptiveImageQualityModeEnabled {}
