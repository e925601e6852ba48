package com.facebook.debug.activitytracer;

import com.google.inject.BindingAnnotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Binding annotation.
 */
@BindingAnnotation
@Retention(RetentionPolicy.RUNTIME)
public @interface MarkForAppStartupTrace {}
