package com.facebook.saved.gating.annotations;

import com.google.inject.BindingAnnotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Binding annotation: is native saved dashboard enabled.
 */
@BindingAnnotation
@Retention(RetentionPolicy.RUNTIME)
public @interface IsNativeSavedDashboardEnabled {}
