package com.facebook.http.annotations;

import com.google.inject.BindingAnnotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Binding annotation to an SSLSocketFactory.
 */
@BindingAnnotation
@Retention(RetentionPolicy.RUNTIME)
public @interface SslSocketFactory {
}
