package com.facebook.http.annotations;

import com.google.inject.BindingAnnotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marks the default retry handler
 */
@BindingAnnotation
@Retention(RetentionPolicy.RUNTIME)
public @interface DefaultRetryHandler {
}
