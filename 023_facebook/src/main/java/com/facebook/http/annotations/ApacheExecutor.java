package com.facebook.http.annotations;

import com.google.inject.BindingAnnotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Binding annotation for the executor which uses an
 * Apache HttpClient to execute the request.
 */
@BindingAnnotation
@Retention(RetentionPolicy.RUNTIME)
public @interface ApacheExecutor {
}
