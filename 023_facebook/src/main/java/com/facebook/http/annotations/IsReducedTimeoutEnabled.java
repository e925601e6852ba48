package com.facebook.http.annotations;

import com.google.inject.BindingAnnotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Use reduced HTTP request timeouts.
 */
@BindingAnnotation
@Retention(RetentionPolicy.RUNTIME)
public @interface IsReducedTimeoutEnabled {
}
