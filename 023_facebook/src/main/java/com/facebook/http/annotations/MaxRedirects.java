package com.facebook.http.annotations;

import com.google.inject.BindingAnnotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marks the max number of redirects.
 */
@BindingAnnotation
@Retention(RetentionPolicy.RUNTIME)
public @interface MaxRedirects {
}
