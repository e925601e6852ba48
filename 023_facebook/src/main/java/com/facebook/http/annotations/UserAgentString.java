package com.facebook.http.annotations;

import com.google.inject.BindingAnnotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Binding annotation to the user agent string sent along with http requests
 */
@BindingAnnotation
@Retention(RetentionPolicy.RUNTIME)
public @interface UserAgentString {
}
