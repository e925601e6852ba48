package com.facebook.fbui.draggable;

import com.google.inject.BindingAnnotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marks the instance tuned for smooth scrolling.
 */
@BindingAnnotation
@Retention(RetentionPolicy.RUNTIME)
public @interface ForSmoothScrolling {}
