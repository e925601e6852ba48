package com.facebook.http.annotations;

import com.google.inject.BindingAnnotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marks the default redirect handling.
 */
@Retention(RetentionPolicy.RUNTIME)
@BindingAnnotation
public @interface DefaultRedirect {
}
